/*
 * Abstract Dialog base whose content comes from a data-binding layout inflated in onCreate.
 * Subclasses supply the layout id and optional container views, and fill in the views in bind.
 * onCreate inflates the layout and applies cancelable to both back press and outside touch. It
 * then sets the content view, calls bind and finally sets the window animation.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import res.Styles;

public abstract class BaseDialog<T extends ViewDataBinding> extends Dialog {
    /**
     * Assigned in onCreate, so reads before the dialog is created find it unset.
     */
    public T binding;
    public final boolean cancelable;
    public final int layoutId;

    public BaseDialog(@NotNull Context context, int layoutId, boolean cancelable, boolean fullScreen) {
        // fullScreen only chooses the theme here and is not kept.
        super(context, fullScreen ? Styles.dialogFullScreen : Styles.dialog);
        this.layoutId = layoutId;
        this.cancelable = cancelable;
    }

    @NotNull
    public final T getBinding() {
        return this.binding;
    }

    public final void setBinding(@NotNull T binding) {
        this.binding = binding;
    }

    public abstract void bind(@NotNull T dataBinding);

    @Nullable
    public abstract ViewGroup getContainer();

    @Nullable
    public abstract ViewGroup getContainerLayout();

    @Override
    public final void setOnDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    @Override
    public final void setOnShowListener(@Nullable DialogInterface.OnShowListener onShowListener) {
        super.setOnShowListener(onShowListener);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ViewGroup container = getContainer();
        // The binding attaches itself to the container only when one is given.
        setBinding(DataBindingUtil.inflate(LayoutInflater.from(getContext()), this.layoutId, container, container != null));
        setCancelable(this.cancelable);
        setCanceledOnTouchOutside(this.cancelable);
        View containerLayout = getContainerLayout();
        // Without a separate container layout, the binding's root becomes the content.
        if (containerLayout == null) {
            containerLayout = getBinding().getRoot();
        }
        setContentView(containerLayout);
        // Runs after setContentView, so bind sees views already placed in the dialog.
        bind(getBinding());
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(Styles.dialogAnimation);
        }
    }
}
