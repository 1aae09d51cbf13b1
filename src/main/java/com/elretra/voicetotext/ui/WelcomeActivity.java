/*
 * Entry screen that closes at once, shows an agreement dialog, or forwards to MainActivity.
 * onCreate first finishes when launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT. If AgreementStore
 * reports no prior agreement, the dialog's agree action stores the agreement and calls
 * goToMainActivity through launchMainActivity. If agreement already exists, onCreate forwards
 * straight away.
 */
package com.elretra.voicetotext.ui;

import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.os.Bundle;

import app.AgreementStore;

import com.elretra.voicetotext.MainActivity;
import com.dornenor.common.base.HdBaseActivity;

import dialog.AgreementDialog;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class WelcomeActivity extends HdBaseActivity {

    public static final void launchMainActivity(WelcomeActivity welcomeActivity) {
        welcomeActivity.goToMainActivity();
    }

    @Override
    public void setupContent(@Nullable Bundle savedInstanceState) {
    }

    public final void goToMainActivity() {
        // Calling finish() after startActivity removes this screen from the back stack, so Back
        // from MainActivity does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launched again while the task is already running: just close
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        if (!AgreementStore.instance.isAgreed()) {
            AgreementDialog d = new AgreementDialog(this);
            final class AgreeAction extends Lambda implements Function0 {
                AgreeAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    onAgree();
                    return Unit.INSTANCE;
                }

                public final void onAgree() {
                    // The agreement is stored before navigating, so the next launch skips the
                    // dialog.
                    AgreementStore.instance.setAgreed(true);
                    WelcomeActivity.launchMainActivity(WelcomeActivity.this);
                }
            }
            d.setOnAgree(new AgreeAction());
            d.show();
            // Returns without navigating; until the user agrees, the activity stays open behind
            // the dialog.
            return;
        }
        goToMainActivity();
    }
}
