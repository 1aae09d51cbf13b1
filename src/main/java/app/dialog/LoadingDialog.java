/*
 * Shows a loading view whose animation starts in onStart and is cancelled in onStop, so it runs
 * only while the dialog is started.
 */
package app.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;

import databinding.DialogLoadingBinding;

import org.jetbrains.annotations.NotNull;

import res.Layouts;

public final class LoadingDialog extends ContainerHolder<DialogLoadingBinding> {

    public LoadingDialog(@NotNull Context context, boolean cancelable) {
        // Passes the loading layout, the cancelable flag and true to the superclass.
        super(context, Layouts.dialogLoading, cancelable, true);
    }

    public LoadingDialog(Context context, boolean cancelable, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 makes cancelable false; otherwise the given flag is used.
        this(context, (mask & 2) != 0 ? false : cancelable);
    }

    @Override
    public void onStart() {
        super.onStart();
        getBinding().loadingView.playAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
        getBinding().loadingView.cancelAnimation();
    }

    @Override
    public void bind(@NotNull DialogLoadingBinding dataBinding) {
        // Nothing to bind.
    }
}
