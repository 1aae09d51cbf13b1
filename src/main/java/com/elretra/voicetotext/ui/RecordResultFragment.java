/*
 * Shows a result text handed over through a static field, plus a back button that finishes the
 * host activity. A caller sets the text through Companion.setResultText or updateResultText before
 * the fragment binds. onBindingCreated reads it once and fills the view only when it is non-null,
 * leaving the layout's own text otherwise. onDestroy clears the field except during a
 * configuration change.
 */
package com.elretra.voicetotext.ui;

import app.binding.BackResultBaseBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.widget.TextView;

import com.elretra.voicetotext.R;
import com.dornenor.common.base.HdBingBaseFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import click.ViewClicks;

public final class RecordResultFragment extends HdBingBaseFragment<BackResultBaseBinding> {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Shared by every instance in the process. It must be set before binding, because later
     * changes are not pushed to the view.
     */
    @Nullable
    public static String resultText;

    public static final void updateResultText(String str) {
        resultText = str;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this overload just runs the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void setResultText(@Nullable String str) {
            RecordResultFragment.updateResultText(str);
        }
    }

    final class CloseClickListener extends Lambda implements Function1 {
        CloseClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onClick((TextView) obj);
            return Unit.INSTANCE;
        }

        public final void onClick(@NotNull TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "it");
            // Finishes the whole host activity, not just this fragment.
            RecordResultFragment.this.getMActivity().finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_result;
    }

    @Override
    public void onBindingCreated(@NotNull BackResultBaseBinding viewDataBinding, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(viewDataBinding, "viewDataBinding");
        ViewClicks.setDebounceClick(getBinding().backButton, ViewClicks.DEBOUNCE_TIME, new CloseClickListener());
        // Copying to a local reads the static field once, so the null check and setText see the
        // same value.
        String text = resultText;
        if (text != null) {
            getBinding().resultText.setText(text);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the hand-off so a later instance does not show stale text. A rotation keeps it for
        // the recreated instance.
        if (!getMActivity().isChangingConfigurations()) {
            resultText = null;
        }
    }
}
