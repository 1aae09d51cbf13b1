/*
 * A dialog built on ActivityDialog that shows the agreement text with two tappable links, each of
 * which opens a web page. Agree dismisses the dialog and then runs the callback set through
 * setOnAgree. Disagree dismisses it and finishes the activity.
 */
package dialog

import android.app.Activity
import app.api.AppLinks
import app.binding.AgreementBinding
import app.dialog.ActivityDialog
import app.voice.AppNavigator
import app.voice.LinkTextBuilder
import click.setDebounceClick
import com.elretra.voicetotext.R

/**
 * Asks for the user agreement and privacy policy: agree runs onAgree, disagree closes the app.
 */
class AgreementDialog(activity: Activity) :
    ActivityDialog<AgreementBinding>(activity, R.layout.dialog_agreement, false, false, null) {

    /**
     * Null until setOnAgree is called; agreeing before then only dismisses the dialog.
     */
    private var onAgree: (() -> Unit)? = null

    fun setOnAgree(onAgree: () -> Unit) {
        this.onAgree = onAgree
    }

    init {
        // The text is put together from five string resources, plain and link parts in turn, and
        // then shown in contentText.
        LinkTextBuilder()
            .append(activity.getString(R.string.agreement_content_start))
            .appendLink(activity.getString(R.string.user_agreement)) {
                // Passes a fixed title for the web page that opens.
                AppNavigator.instance.openWeb(activity, AppLinks.instance.userAgreementUrl(), "用户协议")
            }
            .append(activity.getString(R.string.agreement_content_and))
            .appendLink(activity.getString(R.string.privacy_policy)) {
                AppNavigator.instance.openWeb(activity, AppLinks.instance.privacyUrl(), "隐私政策")
            }
            .append(activity.getString(R.string.agreement_content_end))
            .showIn(binding.contentText)
        binding.agreeButton.setDebounceClick {
            dismiss()
            onAgree?.invoke()
        }
        binding.disAgreeButton.setDebounceClick {
            dismiss()
            activity.finish()
        }
    }
}
