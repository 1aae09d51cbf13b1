/*
 * A plain fragment that shows a page in a WebView under its own title bar; the caller passes title
 * and url in the arguments.
 */
package com.dornenor.common.base

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import click.setDebounceClick
import res.R

/**
 * Shows the `title` argument and loads the `url` argument.
 */
class HdWebFragment : HdBaseFragment() {
    override val layoutId: Int
        get() = R.layout.fragment_web

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments.
        val arguments = requireArguments()
        view.findViewById<TextView>(R.id.title_text)!!.text = arguments.getString("title")
        view.findViewById<TextView>(R.id.title_back)!!.setDebounceClick { finishActivity() }
        // url is required: a missing value throws at !!, while a missing title only leaves the
        // text empty.
        view.findViewById<WebView>(R.id.web_view)!!.loadUrl(arguments.getString("url")!!)
    }
}
