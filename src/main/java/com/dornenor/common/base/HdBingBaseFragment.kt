/*
 * Adds data binding to the base fragment. Its final onCreateView builds the same background root,
 * inflates layoutId with DataBindingUtil, stores the binding and calls onBindingCreated. When
 * reuseRootView is true (the default) and a root already exists, onCreateView returns that root
 * detached from its old parent, and skips inflation and onBindingCreated. onViewCreated then makes
 * the fragment the binding's lifecycle owner.
 */
package com.dornenor.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil.inflate
import androidx.databinding.ViewDataBinding
import res.R
import util.StatusBar

abstract class HdBingBaseFragment<V : ViewDataBinding> : HdBaseFragment() {

    private lateinit var mViewDataBinding: V

    /**
     * Throws if called before onCreateView has inflated a binding.
     */
    fun getBinding(): V = mViewDataBinding

    abstract fun onBindingCreated(binding: V, savedInstanceState: Bundle?)

    open fun reuseRootView(): Boolean = true

    open fun forcesTopPadding(): Boolean = false

    fun setBinding(binding: V) {
        this.mViewDataBinding = binding
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuse the already inflated root, detached from its previous parent
        if (reuseRootView() && hasViewRoot()) {
            (mViewRoot.parent as ViewGroup?)?.removeView(mViewRoot)
            return mViewRoot
        }
        mViewRoot = inflater.inflate(R.layout.base_bg, container, false) as ViewGroup
        // forcesTopPadding adds status-bar padding even for nested fragments or when
        // shouldApplyTopPadding is false.
        if ((shouldApplyTopPadding() && parentFragment == null) || forcesTopPadding()) {
            mViewRoot.setPadding(0, StatusBar.height, 0, 0)
        } else {
            mViewRoot.setPadding(0, 0, 0, 0)
        }
        // Container supplies layout params only; the binding root is attached to mViewRoot next,
        // not to the container.
        setBinding(inflate(inflater, layoutId, container, false))
        mViewRoot.addView(getBinding().root)
        // Reached only on a fresh inflation, so view setup done here is not repeated when the root
        // is reused.
        onBindingCreated(getBinding(), savedInstanceState)
        return mViewRoot
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        getBinding().lifecycleOwner = this
    }
}
