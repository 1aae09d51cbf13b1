/*
 * Shows a message dialog with an optional title, a cancel button, a confirm button and an animated
 * status icon chosen by TipsType. bind fills the views from fields set at construction. It hides
 * the title when its text is empty, and hides the cancel button and its spacer when theirs is.
 * Both buttons dismiss the dialog, and confirm then runs onSure. The Companion's showError builds
 * and shows an ERROR dialog with an empty title.
 */
package app.dialog;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import databinding.DialogTipsBinding;

import ext.ViewExt;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import res.Animations;
import res.Layouts;
import res.Strings;

import util.ResourceUtils;

public final class TipsDialog extends ContainerHolder<DialogTipsBinding> {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final String message;
    @NotNull
    public final TipsType tipsType;
    @NotNull
    public final String title;
    @NotNull
    public final String cancelText;
    @NotNull
    public final String sureText;
    @Nullable
    public final Function0<Unit> onSure;

    /**
     * Dismisses before running onSure, so the callback runs while the dialog is already closing.
     */
    public static final void onSureClick(TipsDialog dialog, View it) {
        dialog.dismiss();
        if (dialog.onSure != null) {
            dialog.onSure.invoke();
        }
    }

    public static final void onCancelClick(TipsDialog dialog, View it) {
        dialog.dismiss();
    }

    public TipsDialog(@NotNull Context context, @NotNull String message, @NotNull TipsType tipsType, @NotNull String title, @NotNull String cancelText, @NotNull String sureText, @Nullable Function0<Unit> onSure) {
        super(context, Layouts.dialogTips, false, true);
        this.message = message;
        this.tipsType = tipsType;
        this.title = title;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.onSure = onSure;
    }

    public TipsDialog(Context context, String message, TipsType tipsType, String title, String cancelText, String sureText, Function0 onSure, int mask, DefaultConstructorMarker marker) {
        // Mask bits pick defaults: 4 gives the SUCCESS type, 8 an empty title, 16 the localized
        // cancel string, 32 the localized confirm string and 64 no onSure. For example, mask 8, as
        // used by showError, replaces the passed null title with "".
        this(context, message, (mask & 4) != 0 ? TipsType.SUCCESS : tipsType, (mask & 8) != 0 ? "" : title, (mask & 16) != 0 ? ResourceUtils.INSTANCE.getString(Strings.cancel) : cancelText, (mask & 32) != 0 ? ResourceUtils.INSTANCE.getString(Strings.confirm) : sureText, (mask & 64) != 0 ? null : onSure);
    }

    @Override
    public void bind(@NotNull DialogTipsBinding dataBinding) {
        // TextUtils.isEmpty is true only for null or zero length, so a title made of spaces stays
        // visible.
        boolean isNotBlank = !TextUtils.isEmpty(this.title);
        ViewExt.setVisible(dataBinding.tvTitle, isNotBlank);
        dataBinding.tvTitle.setText(this.title);
        dataBinding.tvMessage.setText(this.message);
        boolean isCancelNotBlank = !TextUtils.isEmpty(this.cancelText);
        ViewExt.setVisible(dataBinding.btnCancel, isCancelNotBlank);
        // The spacer is shown and hidden together with the cancel button.
        ViewExt.setVisible(dataBinding.space, isCancelNotBlank);
        dataBinding.btnCancel.setText(this.cancelText);
        dataBinding.btnSure.setText(this.sureText);
        dataBinding.btnCancel.setOnClickListener(it -> onCancelClick(this, it));
        dataBinding.btnSure.setOnClickListener(it -> onSureClick(this, it));
        int animationRes;
        switch (this.tipsType) {
            case SUCCESS:
                animationRes = Animations.success;
                break;
            case ERROR:
                animationRes = Animations.error;
                break;
            case WARN:
                animationRes = Animations.warn;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // WARN hides the icon and returns before any animation is set on it.
        if (this.tipsType == TipsType.WARN) {
            ViewExt.setVisible(dataBinding.lottieIcon, false);
            return;
        }
        ViewExt.setVisible(dataBinding.lottieIcon, true);
        dataBinding.lottieIcon.setAnimation(animationRes);
        // The icon animation plays at twice its normal speed.
        dataBinding.lottieIcon.setSpeed(2.0f);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The animation plays again each time the dialog starts, and onStop cancels it.
        getBinding().lottieIcon.playAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
        getBinding().lottieIcon.cancelAnimation();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Here mask bit 4 clears cancelText, 8 uses the localized confirm text and 16 drops
         * onSure, so these bits differ from the constructor's. For example, mask 28 gives an error
         * dialog with only the confirm button and no callback.
         */
        public static void showErrorDefault(Companion companion, Context context, String message, String cancelText, String sureText, Function0 onSure, int mask, Object handler) {
            if ((mask & 4) != 0) {
                cancelText = "";
            }
            if ((mask & 8) != 0) {
                sureText = ResourceUtils.INSTANCE.getString(Strings.confirm);
            }
            if ((mask & 16) != 0) {
                onSure = null;
            }
            companion.showError(context, message, cancelText, sureText, onSure);
        }

        public final void showError(@NotNull Context context, @NotNull String message, @NotNull String cancelText, @NotNull String sureText, @Nullable Function0<Unit> onSure) {
            // Mask 8 swaps the null title for "", so bind hides the title view.
            new TipsDialog(context, message, TipsType.ERROR, null, cancelText, sureText, onSure, 8, null).show();
        }
    }
}
