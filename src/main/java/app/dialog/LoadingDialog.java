package app.dialog;

import android.content.Context;

import databinding.DialogLoadingBinding;

import org.jetbrains.annotations.NotNull;

import res.Layouts;

/**
 * Loading indicator dialog with nothing to bind. Only its animation is started and stopped with
 * the dialog.
 */
public final class LoadingDialog extends ContainerHolder<DialogLoadingBinding> {

    public LoadingDialog(@NotNull Context context, boolean cancelable) {
        super(context, Layouts.dialogLoading, cancelable, false, 8, null);
    }

    /**
     * Mask bit 2 forces cancelable to false.
     */
    public LoadingDialog(Context context, boolean cancelable, int mask, VCSlfbTOu.tKXjTy_2 marker) {
        this(context, (mask & 2) != 0 ? false : cancelable);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((DialogLoadingBinding) getBinding()).loadingView.jQAIotFe();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((DialogLoadingBinding) getBinding()).loadingView.dbP();
    }

    @Override
    public void bind(@NotNull DialogLoadingBinding dataBinding) {
        // Nothing to bind.
    }
}
