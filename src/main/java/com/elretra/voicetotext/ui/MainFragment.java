/*
 * Hosts a screen that embeds MineFragment in its container and wires two debounced buttons. One
 * button opens the drawer at the end edge; the other asks for microphone permission and, once
 * granted, opens the recording screen. The record path runs from HdbRecordButtonClickListener
 * through callRequestRecordAudio and requestRecordAudio to PermissionHelper. The helper's result
 * callback goes through onRecordPermissionResult, which invokes StartRecordAction only on a grant.
 * Listeners are inner classes, so they reach the fragment's binding and activity through the
 * enclosing instance.
 */
package com.elretra.voicetotext.ui;

import app.binding.HomeDrawerBaseBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.voice.AppNavigator;
import app.PermissionInterceptor;

import com.elretra.voicetotext.R;
import com.dornenor.common.base.HdBingBaseFragment;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import permission.PermissionHelper;

import click.ViewClicks;

public final class MainFragment extends HdBingBaseFragment<HomeDrawerBaseBinding> {

    /**
     * Runs the block only when granted is true. The list of permissions is ignored.
     */
    public static final void onRecordPermissionResult(Function0 block, List list, boolean granted) {
        // Both arguments are checked for null before the grant flag is read, so a null list throws
        // even when permission was denied.
        Intrinsics.checkNotNullParameter(block, "$block");
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 0>");
        if (granted) {
            block.invoke();
        }
    }

    /**
     * Static bridge to the instance method; the record listener reaches requestRecordAudio through
     * it.
     */
    public static final void callRequestRecordAudio(MainFragment mainFragment, Function0 block) {
        mainFragment.requestRecordAudio(block);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Requests RECORD_AUDIO through the interceptor. block runs only from the result callback,
     * and only when that callback reports true.
     */
    public final void requestRecordAudio(Function0<Unit> block) {
        PermissionHelper.with(this).permission("android.permission.RECORD_AUDIO").interceptor(new PermissionInterceptor()).request((list, granted) -> {
            onRecordPermissionResult(block, list, granted);
        });
    }

    @Override
    public void onBindingCreated(@NotNull HomeDrawerBaseBinding viewDataBinding, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(viewDataBinding, "viewDataBinding");
        // replace removes any fragment already in R.id.container before adding MineFragment, so
        // running this again does not stack a second one.
        getChildFragmentManager().beginTransaction().replace(R.id.container, new MineFragment()).commit();
        // Both buttons go through ViewClicks with the same DEBOUNCE_TIME, and each listener below
        // receives the clicked view as its single Function1 argument.
        ViewClicks.setDebounceClick(viewDataBinding.mineButton, ViewClicks.DEBOUNCE_TIME, new HdbMineButtonClickListener());
        ViewClicks.setDebounceClick(viewDataBinding.recordButton, ViewClicks.DEBOUNCE_TIME, new HdbRecordButtonClickListener());
    }

    final class HdbMineButtonClickListener extends Lambda implements Function1 {
        HdbMineButtonClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onClick((ImageView) obj);
            return Unit.INSTANCE;
        }

        public final void onClick(@NotNull ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "it");
            // Gravity.END opens the drawer on the trailing edge: the right in left-to-right
            // layouts and the left in right-to-left ones.
            getBinding().drawerLayout.openDrawer(Gravity.END);
        }
    }

    final class HdbRecordButtonClickListener extends Lambda implements Function1 {

        /**
         * Function0 run by onRecordPermissionResult only after a grant; it holds the fragment so
         * the navigator can start from that fragment's activity.
         */
        final class StartRecordAction extends Lambda implements Function0 {
            public final MainFragment fragment;

            StartRecordAction(MainFragment mainFragment) {
                super(0);
                this.fragment = mainFragment;
            }

            @Override
            public Object invoke() {
                invokeStartRecord();
                return Unit.INSTANCE;
            }

            public final void invokeStartRecord() {
                AppNavigator.instance.openRecording(this.fragment.getMActivity());
            }
        }

        HdbRecordButtonClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onClick((ImageButton) obj);
            return Unit.INSTANCE;
        }

        public final void onClick(@NotNull ImageButton imageButton) {
            Intrinsics.checkNotNullParameter(imageButton, "it");
            // Each tap passes a new StartRecordAction. Nothing starts here; navigation waits for
            // the permission callback.
            MainFragment.callRequestRecordAudio(MainFragment.this, new StartRecordAction(MainFragment.this));
        }
    }
}
