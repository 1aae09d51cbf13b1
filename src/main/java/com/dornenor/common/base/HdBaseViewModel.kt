/*
 * Exposes loading, error and toast state as LiveData and runs coroutines in viewModelScope. launch
 * defaults to exceptionHandler, which converts an uncaught throwable with
 * ApiException.fromThrowable and posts its message as an error. call runs a suspend block and
 * returns a CallResult instead of throwing. Only cancellation escapes call, and call also routes
 * failure messages to error or toast LiveData, depending on errorMode.
 */
package com.dornenor.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import api.ApiException
import api.CallResult
import api.ErrorUiHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class HdBaseViewModel : ViewModel(), LifecycleObserver {

    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<String>()
    val errorCodeLiveData = MutableLiveData<Int>()
    val toastLiveData = MutableLiveData<String>()

    fun showLoading() {
        // setValue must run on the main thread, while postError and postToast use postValue and
        // can be called from any thread.
        loadingLiveData.setValue(true)
    }

    fun hideLoading() {
        loadingLiveData.setValue(false)
    }

    fun postError(s: String?) {
        // Null messages are dropped, so observers never receive null.
        s ?: return
        errorLiveData.postValue(s)
    }

    fun postToast(s: String?) {
        s ?: return
        toastLiveData.postValue(s)
    }

    /**
     * Applies only when launch is called with its default context.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            postError(ApiException.fromThrowable(exception).message)
        }
    }

    /**
     * Rethrows only cancellation: yields the value on success, or the converted exception with a
     * null value on failure.
     */
    suspend fun <T> call(loading: Boolean = false, errorMode: ErrorUiHandler = ErrorUiHandler.ERROR, block:
    suspend () -> T): CallResult<T> {
        if (loading) showLoading()
        return try {
            val returnValue = block()
            if (loading) hideLoading()
            CallResult<T>(returnValue, null)
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine still cancels normally instead of being
            // turned into an error result.
            if (throwable is CancellationException) throw throwable
            throwable.printStackTrace()
            // Runs on every failure, even when loading was false.
            hideLoading()
            val se = ApiException.fromThrowable(throwable)
            when (errorMode) {
                ErrorUiHandler.ERROR, ErrorUiHandler.ALL -> {
                    // Codes above 30000 go to the toast LiveData and the rest go to the error
                    // LiveData; for example, code 30001 shows a toast and code 30000 posts an
                    // error.
                    if (se.code > 30000) {
                        this.postToast(se.message)
                    } else {
                        postError(se.message)
                    }
                }

                else -> {

                }
            }
            CallResult<T>(null, se)
        }
    }

    fun launch(
        context: CoroutineContext = exceptionHandler,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // A caller-supplied context replaces exceptionHandler rather than adding to it.
        return viewModelScope.launch(context, block = block)
    }

}
