/*
 * A base for bound fragments that puts a title bar above the content before the subclass binds its
 * data.
 */
package com.dornenor.common.base

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import click.setDebounceClick
import res.R

/**
 * A page under a title bar whose back control closes it.
 */
abstract class HdTitleBaseFragment<V : ViewDataBinding> : HdBingBaseFragment<V>() {

    abstract fun getTitleText(): String

    abstract fun onBindViewData(binding: V, bundle: Bundle?)

    final override fun onBindingCreated(binding: V, savedInstanceState: Bundle?) {
        // Inflated with mViewRoot as parent for its layout params but not attached; addView at
        // index 0 then places it above the existing children.
        val titleBar = layoutInflater.inflate(R.layout.layout_title_bar, mViewRoot, false)
        titleBar.findViewById<TextView>(R.id.title_text)!!.text = getTitleText()
        titleBar.findViewById<TextView>(R.id.title_back)!!.setDebounceClick { finishActivity() }
        mViewRoot.addView(titleBar, 0)
        // Runs after the title bar is in place, so subclasses see the finished view tree.
        onBindViewData(binding, savedInstanceState)
    }
}
