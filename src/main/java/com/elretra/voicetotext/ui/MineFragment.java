/*
 * Shows a panel of three debounced text entries. Two entries open a web page for a URL taken from
 * AppLinks with a fixed title, and the third opens the permission settings screen through
 * AppNavigator. Each entry has its own Function1 inner class, which casts the clicked view to
 * TextView and calls the navigator with the enclosing fragment's activity. Listeners are attached
 * in onBindingCreated, once the binding exists.
 */
package com.elretra.voicetotext.ui;

import app.api.AppLinks;
import app.binding.PrivacyLinearBaseBinding;
import app.voice.AppNavigator;

import android.os.Bundle;
import android.widget.TextView;

import com.elretra.voicetotext.R;
import com.dornenor.common.base.HdBingBaseFragment;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import click.ViewClicks;

public final class MineFragment extends HdBingBaseFragment<PrivacyLinearBaseBinding> {

    final class PrivacyClickListener extends Lambda implements Function1 {
        PrivacyClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onClick((TextView) obj);
            return Unit.INSTANCE;
        }

        /**
         * The URL is read from AppLinks at click time, not when the listener is built, so each
         * click uses whatever AppLinks returns at that moment.
         */
        public final void onClick(@NotNull TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "it");
            AppNavigator.instance.openWeb(MineFragment.this.getMActivity(), AppLinks.instance.privacyUrl(), "隐私政策");
        }
    }

    final class AgreementClickListener extends Lambda implements Function1 {
        AgreementClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onClick((TextView) obj);
            return Unit.INSTANCE;
        }

        public final void onClick(@NotNull TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "it");
            AppNavigator.instance.openWeb(MineFragment.this.getMActivity(), AppLinks.instance.userAgreementUrl(), "用户协议");
        }
    }

    final class PermissionClickListener extends Lambda implements Function1 {
        PermissionClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onClick((TextView) obj);
            return Unit.INSTANCE;
        }

        public final void onClick(@NotNull TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "it");
            // Opens the permission settings screen from this fragment's activity; no grant is read
            // or changed here.
            AppNavigator.instance.openPermSettings(MineFragment.this.getMActivity());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean shouldApplyTopPadding() {
        return false;
    }

    @Override
    public void onBindingCreated(@NotNull PrivacyLinearBaseBinding viewDataBinding, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(viewDataBinding, "viewDataBinding");
        // Each button gets its own listener instance; the three share only the debounce interval.
        ViewClicks.setDebounceClick(getBinding().yszcButton, ViewClicks.DEBOUNCE_TIME, new PrivacyClickListener());
        ViewClicks.setDebounceClick(getBinding().yhxyButton, ViewClicks.DEBOUNCE_TIME, new AgreementClickListener());
        ViewClicks.setDebounceClick(getBinding().permissionButton, ViewClicks.DEBOUNCE_TIME, new PermissionClickListener());
    }
}
