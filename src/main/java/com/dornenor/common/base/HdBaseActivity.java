/*
 * A base activity that leaves content setup to subclasses and routes a view model's messages to
 * dialogs and toasts. onCreate calls setupContent after the superclass has restored state, passing
 * the saved bundle so that subclasses can skip setup when the activity is recreated.
 */
package com.dornenor.common.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.dialog.TipsDialog;
import res.Strings;
import util.ResourceUtils;
import util.Toaster;

public abstract class HdBaseActivity extends FragmentActivity {

    public abstract void setupContent(@Nullable Bundle bundle);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent(savedInstanceState);
    }

    /**
     * Error messages show in the error dialog, toast messages as toasts.
     */
    public final void observeViewModel(@NotNull HdBaseViewModel viewModel) {
        // As a lifecycle observer, the view model receives this activity's lifecycle events.
        getLifecycle().addObserver(viewModel);
        // Observed with this activity as owner, so LiveData delivers messages only while the
        // activity is at least started.
        viewModel.getErrorLiveData().observe(this, message -> TipsDialog.Companion.showError(this, message, "",
                ResourceUtils.INSTANCE.getString(Strings.confirm), null));
        viewModel.getToastLiveData().observe(this, Toaster.INSTANCE::showText);
    }
}
