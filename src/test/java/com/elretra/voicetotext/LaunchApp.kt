/*
 * Starts the welcome screen with the launcher's intent and prints the activity's simple name and
 * every visible non-empty text in its view tree. It then does the same for the latest dialog, if
 * that dialog is still showing.
 */
package com.elretra.voicetotext

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elretra.voicetotext.ui.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The host's part: starts WelcomeActivity as the launcher does and prints the texts on screen.
 * Run with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
        println("== ${activity.javaClass.simpleName}")
        printTexts(activity.window.decorView)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("== dialog")
            printTexts(it.window!!.decorView)
        }
    }

    private fun printTexts(view: View) {
        // A view that isn't VISIBLE is skipped along with its whole subtree, so hidden texts never
        // print.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        // Children are walked depth-first in index order.
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
