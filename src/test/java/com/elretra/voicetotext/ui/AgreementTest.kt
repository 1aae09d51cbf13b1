/*
 * Drives the first-launch agreement dialog on the welcome screen. Agreeing stores acceptance and
 * opens MainActivity, disagreeing just finishes, and a stored acceptance skips the dialog. The
 * privacy link opens the web screen with its asset URL and title.
 */
package com.elretra.voicetotext.ui

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.AgreementStore
import com.elretra.voicetotext.MainActivity
import com.elretra.voicetotext.R
import navigation.HostActivity
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AgreementTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun launch(): WelcomeActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
    }

    /**
     * Looks the view up in the latest dialog and fails the test at once if it is missing.
     */
    private fun dialogView(id: Int): TextView = ShadowDialog.getLatestDialog().findViewById<TextView>(id)!!

    @Test
    fun agreeStoresAcceptanceAndOpensHome() {
        val activity = launch()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("用户协议与隐私政策", dialogView(R.id.title).text.toString())
        dialogView(R.id.agreenView).performClick()
        // Acceptance is stored, MainActivity is the next started activity, and the welcome screen
        // finishes itself.
        assertTrue(AgreementStore.instance.isAgreed)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun disagreeClosesTheApp() {
        val activity = launch()
        // Disagreeing finishes the welcome screen without storing acceptance or starting another
        // activity.
        dialogView(R.id.disAgreenView).performClick()
        assertTrue(activity.isFinishing)
        assertFalse(AgreementStore.instance.isAgreed)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun acceptedLaunchGoesStraightHome() {
        // Acceptance is stored before launch, so no dialog is created and MainActivity starts
        // straight away.
        AgreementStore.instance.setAgreed(true)
        val activity = launch()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun agreementLinksOpenTheWebScreen() {
        launch()
        val content = dialogView(R.id.contentText)
        val text = content.text as Spanned
        // The content text holds exactly two clickable spans, checked in order by the text each
        // one covers.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        // Clicking the second link starts HostActivity with an arguments bundle carrying the asset
        // URL and the title.
        links[1].onClick(content)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HostActivity::class.java.name, intent.component!!.className)
        val arguments = intent.getBundleExtra(Navigator.EXTRA_ARGUMENTS)!!
        assertEquals("file:///android_asset/privacy.html", arguments.getString("url"))
        assertEquals("隐私政策", arguments.getString("title"))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
