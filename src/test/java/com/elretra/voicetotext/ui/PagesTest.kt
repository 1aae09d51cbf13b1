/*
 * Robolectric tests for the home screen and for each page that AppNavigator opens. A navigation is
 * checked through the intent it starts: Navigator.EXTRA_FRAGMENT names the fragment class, and
 * Navigator.EXTRA_ARGUMENTS carries its bundle. To open a page, the test takes the next recorded
 * intent and builds HostActivity from it. Because nextStartedActivity removes the intent it
 * returns, each AppNavigator call needs exactly one openedPage or openedPageController call. The
 * main looper only runs posted work when idle advances it.
 */
package com.elretra.voicetotext.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog.TipsDialog
import app.voice.AppNavigator
import com.dornenor.common.base.HdWebFragment
import com.elretra.voicetotext.MainActivity
import com.elretra.voicetotext.R
import navigation.HostActivity
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    /**
     * AppNavigator is called with this application context, so shadowOf(app) is where those starts
     * are recorded.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper's clock by the given seconds and runs every task due by then; with
     * 0 it only runs what is already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Starts the page that the last AppNavigator call asked for. */
    private fun openedPageController() =
        Robolectric.buildActivity(HostActivity::class.java, shadowOf(app).nextStartedActivity).setup()

    private fun openedPage(): FragmentActivity = openedPageController().get()

    private fun fragmentOf(intent: Intent?) = intent?.getStringExtra(Navigator.EXTRA_FRAGMENT)

    /**
     * The !! makes the test fail at once if the layout has no view with that id.
     */
    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    private fun FragmentActivity.click(id: Int) = findViewById<android.view.View>(id)!!.performClick()

    /**
     * setup() takes the activity through create, start and resume, so its fragments and views
     * exist.
     */
    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun homeOpensTheDrawerAndRecordsOnlyWithPermission() {
        val activity = home()
        // Assumes MainFragment is the first fragment that the activity adds.
        val drawer = (activity.supportFragmentManager.fragments[0] as MainFragment).getBinding().drawerLayout
        activity.click(R.id.btn_mine)
        // Lets one second of posted work from the click run before the drawer is drawn.
        idle(1)
        // The drawer settles while it draws.
        (drawer.parent as android.view.View).draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(drawer.width, drawer.height, android.graphics.Bitmap.Config.ARGB_8888)))
        idle()
        // Gravity.END checks the drawer on the end edge; it counts as visible once any part of it
        // is on screen.
        assertTrue(drawer.isDrawerVisible(Gravity.END))
        assertEquals("隐私政策", text(activity, R.id.btn_yszc))

        activity.click(R.id.btn_record)
        // The click goes through the system request path, so the shadow records which permissions
        // were asked for and under which request code.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // Sends the denial back under the same request code, as the system would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        // generateSequence stops at the first null, so this drains every recorded start and checks
        // that none of them names a fragment.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { fragmentOf(it) != null })

        // With the grant in place, the permission check passes and the next click goes straight to
        // the recording page without a request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        idle(1)
        activity.click(R.id.btn_record)
        assertEquals(RecordingFragment::class.java.name, fragmentOf(shadowOf(activity).nextStartedActivity))
    }

    @Test
    fun drawerEntriesOpenTheirScreens() {
        val activity = home()
        activity.click(R.id.btn_yszc)
        var intent = shadowOf(activity).nextStartedActivity
        assertEquals(HdWebFragment::class.java.name, fragmentOf(intent))
        // The !! fails the test if the intent carries no arguments bundle.
        assertEquals("隐私政策", intent.getBundleExtra(Navigator.EXTRA_ARGUMENTS)!!.getString("title"))
        activity.click(R.id.btn_yhxy)
        intent = shadowOf(activity).nextStartedActivity
        assertEquals("file:///android_asset/agreement.html", intent.getBundleExtra(Navigator.EXTRA_ARGUMENTS)!!.getString("url"))
        assertEquals("用户协议", intent.getBundleExtra(Navigator.EXTRA_ARGUMENTS)!!.getString("title"))
        activity.click(R.id.btn_permission)
        assertEquals(PermSettingFragment::class.java.name, fragmentOf(shadowOf(activity).nextStartedActivity))
    }

    @Test
    fun webScreenShowsTheTitleAndLoadsTheUrl() {
        AppNavigator.instance.openWeb(app, "file:///android_asset/privacy.html", "隐私政策")
        val page = openedPage()
        assertEquals("隐私政策", text(page, R.id.title_text))
        assertEquals("file:///android_asset/privacy.html",
            shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view)!!).lastLoadedUrl)
    }

    @Test
    fun permissionSettingsShowGrantsAndOpenTheAppDetails() {
        AppNavigator.instance.openPermSettings(app)
        val controller = openedPageController()
        val page = controller.get()
        assertEquals("系统权限管理", text(page, R.id.title_text))
        // The record-audio row uses the id tv_camera; before any grant it shows the settings
        // prompt in the blue colour.
        val recordAudio = page.findViewById<TextView>(R.id.tv_camera)!!
        assertEquals("去设置", recordAudio.text.toString())
        assertEquals(Color.parseColor("#4f8dff"), recordAudio.currentTextColor)

        // READ_MEDIA_IMAGES is what drives the row under tv_strorae.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES)
        // The rows only change after this pause and resume, so the page reads the grants again
        // when it resumes.
        controller.pause().resume()
        assertEquals("已允许", recordAudio.text.toString())
        assertEquals("已允许", text(page, R.id.tv_strorae))
        assertEquals(Color.parseColor("#666666"), recordAudio.currentTextColor)

        page.click(R.id.btn_to_setting2)
        val settings = shadowOf(page).nextStartedActivity
        // This is the action of Settings.ACTION_APPLICATION_DETAILS_SETTINGS, and the data is a
        // package: URI for the app itself.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:com.elretra.voicetotext", settings.dataString)
    }

    @Test
    fun recordingShowsTheServiceErrorAndSavesOrCancels() {
        AppNavigator.instance.openRecording(app)
        val page = openedPage()
        // Runs the posted work so that the error dialog is shown before the latest dialog is read.
        idle()
        val dialog = ShadowDialog.getLatestDialog() as TipsDialog
        assertTrue(dialog.isShowing)
        assertEquals("服务错误", dialog.binding.tvMessage.text.toString())

        page.click(R.id.btn_save)
        assertEquals(RecordResultFragment::class.java.name, fragmentOf(shadowOf(page).nextStartedActivity))
        // No text was recognised before the error, so the result handed on is empty.
        assertEquals("", RecordResultFragment.resultText)
        // Save opens the result page at once, but the recording page only finishes once up to one
        // second of looper time has run.
        assertFalse(page.isFinishing)
        idle(1)
        assertTrue(page.isFinishing)

        // A second recording page, used to check that cancel finishes the page.
        AppNavigator.instance.openRecording(app)
        val other = openedPage()
        other.click(R.id.btn_cancel)
        assertTrue(other.isFinishing)
    }

    @Test
    fun resultScreenShowsTheTextAndGoesBack() {
        AppNavigator.instance.openRecordResult(app, "你好")
        val controller = openedPageController()
        assertEquals("你好", text(controller.get(), R.id.tv_result))
        // The second check proves that the result text is still shown after the activity is
        // rebuilt.
        val page = controller.recreate().get() // as on rotation
        assertEquals("你好", text(page, R.id.tv_result))
        page.click(R.id.btn_back)
        assertTrue(page.isFinishing)
    }
}
