/*
 * Wraps a subclass's layout inside a shared background root, shows a loading dialog driven by
 * view-model state, and routes system back presses. onAttach registers a back callback only for
 * top-level fragments that opt in or have a parent base. That callback checks interceptsBack
 * first, then lets the parent chain consume the press, and finally calls this fragment's
 * onBackPressed. Both onAttach and onCreate cast the host to HdBaseActivity, so any other host
 * throws ClassCastException. onFirstResume runs once, on the first onResume.
 */
package com.dornenor.common.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.dialog.LoadingDialog
import recognition.RecognitionResult
import res.R
import util.StatusBar
import util.Toaster

abstract class HdBaseFragment : Fragment() {

    lateinit var mActivity: HdBaseActivity
    lateinit var mViewRoot: ViewGroup

    val stateHolder by lazy { RecognitionResult() }

    /**
     * Built on first use through requireActivity, so showing or hiding loading before the fragment
     * is attached throws.
     */
    private val loadingDialogLazy by lazy { LoadingDialog(requireActivity(), false) }

    var firstResume = true

    /**
     * The fragment itself is the lifecycle owner, so the observer is removed only when the
     * fragment is destroyed.
     */
    fun <T> observeLive(livedata: LiveData<T>, call: (it: T) -> Unit) = livedata.observe(this, call)

    open fun interceptsBack(): Boolean = false

    var backCallback: OnBackPressedCallback? = null

    abstract val layoutId: Int

    /**
     * Maps each loading value to showLoading or hideLoading, so subclasses that override those two
     * also change what a view model's loading state does.
     */
    val loadingObserver: Observer<Boolean> by lazy {
        Observer<Boolean> { t ->
            if (t) showLoading() else hideLoading()
        }
    }

    val stringToaster: Observer<String> by lazy {
        Observer {
            Toaster.showText(it)
        }
    }

    val intToaster: Observer<Int> by lazy {
        Observer {
            Toaster.showRes(it)
        }
    }

    open fun shouldApplyTopPadding(): Boolean = true

    fun finishActivity() {
        mActivity.finish()
    }

    open fun onFirstResume() {
    }

    /**
     * The base version only recurses into attached HdBaseFragment children, so an override must
     * call super to keep nested children informed.
     */
    open fun propagateNewIntent(intent: Intent?) {
        childFragmentManager.fragments.forEach { child ->
            if (child is HdBaseFragment && child.isAdded) {
                child.propagateNewIntent(intent)
            }
        }
    }

    open fun backgroundColor(): Int = 0

    /**
     * Reading an unset lateinit throws, so subclasses check this before touching mViewRoot.
     */
    fun hasViewRoot(): Boolean = ::mViewRoot.isInitialized

    /**
     * Returns true to report the press as consumed; parentHandlesBack passes this value up its
     * chain.
     */
    open fun onBackPressed(): Boolean {
        mActivity.finish()
        return true
    }

    open fun findParentBase(): HdBaseFragment? = null

    fun <VM : HdBaseViewModel> bindViewModel(viewModel: VM) {
        // The activity observes the view model, while this fragment's dialog follows its loading
        // state.
        mActivity.observeViewModel(viewModel)
        viewModel.loadingLiveData.observe(this, loadingObserver)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity() as HdBaseActivity
        // Child fragments never register their own callback.
        if (parentFragment != null) return
        if (!usesBackCallback() && findParentBase() == null) return

        // Enabled from the start and registered with this fragment as owner, so the dispatcher
        // uses it only while the fragment is started and drops it when it is destroyed.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (interceptsBack()) {
                    onBackPressed()
                    return
                }
                // Example: if parent P has parent Q, Q's chain is asked first, then
                // P.onBackPressed; only when both return false does this fragment handle the
                // press. The default onBackPressed returns true, so a default parent finishes the
                // activity.
                if (parentHandlesBack()) {
                    return
                }
                onBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback!!)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mActivity = requireActivity() as HdBaseActivity
        stateHolder.attach(this)
    }

    open fun hideLoading() {
        loadingDialogLazy.dismiss()
    }

    fun getLoadingDialog() = loadingDialogLazy

    open fun showLoading() {
        getLoadingDialog().show()
    }

    open fun usesBackCallback(): Boolean = false

    // Lets the parent chain handle back first; true when one of them consumed it
    private fun parentHandlesBack(): Boolean {
        // Recursion stops at the first fragment whose findParentBase returns null, which is the
        // default.
        val parent = findParentBase() ?: return false
        if (parent.parentHandlesBack()) return true
        return parent.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewRoot = inflater.inflate(R.layout.base_bg, container, false) as ViewGroup
        // Only a top-level fragment gets status-bar padding; nested ones sit inside an already
        // padded parent.
        if (shouldApplyTopPadding() && parentFragment == null) {
            mViewRoot.setPadding(0, StatusBar.height, 0, 0)
        } else {
            mViewRoot.setPadding(0, 0, 0, 0)
        }
        // Passing mViewRoot gives the layout correct layout params, and attachToRoot is false
        // because addView attaches it next.
        val innerView = inflater.inflate(layoutId, mViewRoot, false)
        mViewRoot.addView(innerView)
        mViewRoot.setBackgroundColor(backgroundColor())
        return mViewRoot
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            onFirstResume()
            // Cleared after the callback runs, so later resumes skip onFirstResume.
            firstResume = false
        }
    }
}
