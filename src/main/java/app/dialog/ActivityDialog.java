/*
 * Wraps an Android Dialog that belongs to a host Activity and whose content is a data-binding
 * layout. The constructor builds the dialog and inflates the binding at once. It also wires
 * dismissal so the optional onDismiss callback runs first and onVisibilityChanged then receives
 * false. show and dismiss act only when the current showing state allows it. The activity, dialog
 * and binding holder are fixed at construction, while onVisibilityChanged can be set at any time
 * and is read on each show and dismiss.
 */
package app.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import res.Styles;

public class ActivityDialog<T extends ViewDataBinding> {
    @NotNull
    public final Activity activity;
    @NotNull
    public final Lazy bindingLazy;
    @NotNull
    public final Dialog dialog;
    public final boolean fullScreen;
    @Nullable
    public Function1<? super Boolean, Unit> onVisibilityChanged;

    /**
     * Runs the caller's callback before the owner's onDismissed hook, so visibility listeners hear
     * about the dismissal last.
     */
    public static final void handleDismiss(Function0 onDismiss, ActivityDialog owner, DialogInterface dialogInterface) {
        if (onDismiss != null) {
            onDismiss.invoke();
        }
        owner.onDismissed();
    }

    public ActivityDialog(@NotNull Activity mContext, int layoutId, boolean cancelable, boolean fullScreen, @Nullable final Function0<Unit> onDismiss) {
        this.activity = mContext;
        // Must be assigned before createDialog, which reads it to pick the window style.
        this.fullScreen = fullScreen;
        // The binding is inflated on first access.
        this.bindingLazy = kotlin.LazyKt.lazy(() -> DataBindingUtil.<T>inflate(LayoutInflater.from(activity), layoutId, null, false));
        Dialog dialog = createDialog(mContext);
        this.dialog = dialog;
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // Calling getBinding here forces the lazy inflation during construction, so the layout
        // exists before the dialog is ever shown.
        dialog.setContentView(getBinding().getRoot());
        dialog.setOnDismissListener(dialogInterface -> handleDismiss(onDismiss, this, dialogInterface));
    }

    public ActivityDialog(Activity activity, int layoutId, boolean cancelable, boolean fullScreen, Function0 onDismiss, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit replaces an argument with its default: 4 makes cancelable true, 8
        // makes fullScreen true and 16 drops onDismiss. For example, mask 24 yields a full-screen
        // dialog with no dismiss callback that keeps the given cancelable.
        this(activity, layoutId, (mask & 4) != 0 ? true : cancelable, (mask & 8) != 0 ? true : fullScreen, (mask & 16) != 0 ? null : onDismiss);
    }

    /**
     * Overridable hook; every dismissal passes through the dismiss listener and ends here.
     */
    public void onDismissed() {
        if (this.onVisibilityChanged != null) {
            this.onVisibilityChanged.invoke(false);
        }
    }

    public final void dismiss() {
        // When the dialog is already hidden nothing happens, so no dismiss callbacks fire.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @NotNull
    public final T getBinding() {
        return (T) this.bindingLazy.getValue();
    }

    public final Dialog createDialog(Context mContext) {
        return new Dialog(mContext, this.fullScreen ? Styles.activityDialogFullScreen : Styles.dialog);
    }

    public void show() {
        // Skipped if the dialog is already showing or the activity is finishing. The listener
        // below receives true only when the dialog is showing.
        if (!this.dialog.isShowing() && !this.activity.isFinishing()) {
            Window window = this.dialog.getWindow();
            // The window takes the full width, and its height is sized to the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.dialog.show();
        }
        // This check runs after the show attempt, so a second show call while the dialog is
        // visible reports true again, and a call skipped for a finishing activity reports nothing.
        if (this.onVisibilityChanged != null && this.dialog.isShowing()) {
            this.onVisibilityChanged.invoke(true);
        }
    }
}
