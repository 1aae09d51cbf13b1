package com.elretra.voicetotext.ui;

import app.api.AppLinks;
import app.binding.PrivacyLinearBaseBinding;
import app.voice.AppNavigator;

import android.os.Bundle;
import android.widget.TextView;

import com.elretra.voicetotext.R;
import com.dornenor.common.base.HdBingBaseFragment;

import core.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import functions.Function1;

import internal.Intrinsics;
import internal.Lambda;

import click.ViewClicks;

/**
 * Drawer content with three entries: privacy policy, user agreement and permission settings.
 */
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

        public final void onClick(@NotNull TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "it");
            // Opens the privacy policy URL through openWeb with the title 隐私政策.
            AppNavigator.instance.openWeb(MineFragment.this.getAty(), AppLinks.instance.privacyUrl(), "隐私政策");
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
            // Opens the user agreement URL through openWeb with the title 用户协议.
            AppNavigator.instance.openWeb(MineFragment.this.getAty(), AppLinks.instance.userAgreementUrl(), "用户协议");
        }
    }

    /**
     * Despite its name, this listener is bound to permissionButton and opens the permission
     * settings screen.
     */
    final class AboutClickListener extends Lambda implements Function1 {
        AboutClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onClick((TextView) obj);
            return Unit.INSTANCE;
        }

        public final void onClick(@NotNull TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "it");
            AppNavigator.instance.openPermSettings(MineFragment.this.getAty());
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean shouldApplyTopPadding() {
        return false;
    }

    @Override
    public void onBindingCreated(@NotNull PrivacyLinearBaseBinding viewDataBinding, @Nullable Bundle parcelable) {
        Intrinsics.checkNotNullParameter(viewDataBinding, "viewDataBinding");
        // Each entry gets its own listener, and all three pass the same debounce arguments.
        TextView tvPrivacy = getBinding().yszcButton;
        ViewClicks.setDebounceClick(tvPrivacy, 0L, new PrivacyClickListener(), 1, null);
        TextView tvAgreement = getBinding().yhxyButton;
        ViewClicks.setDebounceClick(tvAgreement, 0L, new AgreementClickListener(), 1, null);
        TextView tvAbout = getBinding().permissionButton;
        ViewClicks.setDebounceClick(tvAbout, 0L, new AboutClickListener(), 1, null);
    }
}
