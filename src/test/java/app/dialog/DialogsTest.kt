/*
 * Runs dialog behaviour inside a real MainActivity under Robolectric. TipsDialog hides whichever
 * of title, cancel button, space and icon it has no use for, and a posted view-model error opens
 * an error TipsDialog. A page's loading dialog shows and hides with its view model's loading
 * state.
 */
package app.dialog

import android.os.Looper
import android.view.View
import com.dornenor.common.base.HdBaseViewModel
import com.elretra.voicetotext.MainActivity
import com.elretra.voicetotext.ui.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun tipsDialogHidesWhatIsEmptyAndConfirmsAfterDismissing() {
        var showingOnSure: Boolean? = null
        // lateinit lets the confirm callback refer to the dialog built in the same statement; the
        // callback records isShowing at the moment it runs.
        lateinit var dialog: TipsDialog
        // Empty title and cancel text hide the title, the cancel button and the space; a WARN
        // dialog also hides its icon.
        dialog = TipsDialog(activity, "内容", TipsType.WARN, "", "", "好的") { showingOnSure = dialog.isShowing }
        dialog.show()
        val binding = dialog.binding
        assertEquals(View.GONE, binding.tvTitle.visibility)
        assertEquals(View.GONE, binding.btnCancel.visibility)
        assertEquals(View.GONE, binding.space.visibility)
        assertEquals(View.GONE, binding.lottieIcon.visibility)
        assertEquals("内容", binding.tvMessage.text.toString())
        binding.btnSure.performClick()
        assertFalse(dialog.isShowing)
        // false shows that the dialog was dismissed before the confirm callback ran.
        assertEquals(false, showingOnSure)

        // With a title, cancel text and the SUCCESS type, the title, space and icon all show, and
        // cancel dismisses the dialog with no confirm callback.
        val success = TipsDialog(activity, "内容", TipsType.SUCCESS, "标题", "取消", "确定", null)
        success.show()
        assertEquals(View.VISIBLE, success.binding.tvTitle.visibility)
        assertEquals(View.VISIBLE, success.binding.space.visibility)
        assertEquals(View.VISIBLE, success.binding.lottieIcon.visibility)
        success.binding.btnCancel.performClick()
        assertFalse(success.isShowing)
    }

    @Test
    fun viewModelErrorsShowAnErrorDialog() {
        val viewModel = object : HdBaseViewModel() {}
        activity.observeViewModel(viewModel)
        viewModel.postError("服务错误")
        // Posted LiveData values reach observers through the main looper, so it is idled before
        // the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as TipsDialog
        assertTrue(dialog.isShowing)
        assertEquals(TipsType.ERROR, dialog.tipsType)
        assertEquals("服务错误", dialog.binding.tvMessage.text.toString())
        assertEquals(View.GONE, dialog.binding.tvTitle.visibility)
        assertEquals(View.GONE, dialog.binding.btnCancel.visibility)
    }

    @Test
    fun loadingDialogFollowsTheViewModelsLoading() {
        // MainActivity's first fragment is a MainFragment, which the test binds to its own view
        // model.
        val page = activity.supportFragmentManager.fragments[0] as MainFragment
        val viewModel = object : HdBaseViewModel() {}
        page.bindViewModel(viewModel)
        viewModel.showLoading()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.getLoadingDialog().isShowing)
        viewModel.hideLoading()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.getLoadingDialog().isShowing)
    }
}
