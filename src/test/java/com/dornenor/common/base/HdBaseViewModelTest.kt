/*
 * Checks HdBaseViewModel.call: it returns the value on success, and on failure returns the
 * ApiException while the error mode decides what is posted, a toast or an error message. Also
 * checks that a fresh RecordViewModel's startRecord ends with an error message.
 */
package com.dornenor.common.base

import android.os.Looper
import api.ApiException
import api.ErrorUiHandler
import com.elretra.voicetotext.ui.RecordViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HdBaseViewModelTest {
    class VM : HdBaseViewModel()

    private val vm = VM()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs call with a block that throws the given code, idles the main looper so posted LiveData
     * values land, and returns the caught code.
     */
    private fun fail(code: Int, mode: ErrorUiHandler): Int? {
        val r = runBlocking { vm.call<Int>(errorMode = mode) { throw ApiException(code, "m$code") } }
        idle()
        assertNull(r.value)
        return r.exception?.code
    }

    @Test
    fun callReturnsValueOnSuccess() {
        val r = runBlocking { vm.call { 42 } }
        assertEquals(42, r.value)
        assertNull(r.exception)
    }

    @Test
    fun callRoutesFailuresByCodeAndMode() {
        // ERROR mode turns code 30001 into a toast and leaves the error message empty.
        assertEquals(30001, fail(30001, ErrorUiHandler.ERROR))
        assertEquals("m30001", vm.toastLiveData.value)
        assertNull(vm.errorLiveData.value)

        // ALL mode posts code 30000's message as an error instead.
        assertEquals(30000, fail(30000, ErrorUiHandler.ALL))
        assertEquals("m30000", vm.errorLiveData.value)
    }

    @Test
    fun callWithModeNonePostsNothing() {
        assertEquals(30001, fail(30001, ErrorUiHandler.NONE))
        assertEquals(500, fail(500, ErrorUiHandler.NONE))
        assertNull(vm.toastLiveData.value)
        assertNull(vm.errorLiveData.value)
    }

    @Test
    fun startRecordAfterServiceCutoffPostsServiceError() {
        val record = RecordViewModel()
        record.startRecord()
        repeat(3) { idle() }
        assertEquals("服务错误", record.errorLiveData.value)
    }
}
