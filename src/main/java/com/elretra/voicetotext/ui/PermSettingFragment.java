/*
 * Shows a titled screen with two rows reporting whether microphone and storage access are granted;
 * each row opens the system details page for this app. onResume calls refreshPermissionStatus,
 * which asks PermissionHelper about each grant and lets setPermissionStatus pick the label and
 * colour. Returning from system settings therefore updates the rows. hasStoragePermission chooses
 * by SDK level which permission stands for storage, and both row listeners end in openAppSettings
 * with the fragment's activity.
 */
package com.elretra.voicetotext.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.SettingsBaseBinding;

import com.elretra.voicetotext.R;
import com.dornenor.common.base.HdTitleBaseFragment;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import permission.PermissionHelper;

import click.ViewClicks;

public final class PermSettingFragment extends HdTitleBaseFragment<SettingsBaseBinding> {

    /**
     * Static bridge to the instance method; it takes the context as an argument rather than using
     * the fragment's own.
     */
    public static final void launchAppSettings(PermSettingFragment fragment, Context context) {
        fragment.openAppSettings(context);
    }

    public final void openAppSettings(Context context) {
        Intent intent = new Intent();
        // Without FLAG_ACTIVITY_NEW_TASK, startActivity from a non-Activity context throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI names this app, so the details page opens for it; Uri.fromParts accepts
        // the null fragment part.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public final boolean hasStoragePermission(Context context) {
        String[] groups = new String[1];
        // On SDK 33 (TIRAMISU) and above READ_MEDIA_IMAGES stands for storage; below it,
        // WRITE_EXTERNAL_STORAGE does. For example, SDK 33 checks READ_MEDIA_IMAGES and SDK 32
        // checks WRITE_EXTERNAL_STORAGE.
        groups[0] = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.WRITE_EXTERNAL_STORAGE";
        // The one-element array is wrapped as the only group in a String[][] for
        // PermissionHelper.hasPermissions.
        return PermissionHelper.hasPermissions(context, new String[][]{groups});
    }

    /**
     * Both entries open the same app details page, where grants are changed.
     */
    final class RecordAudioSettingClickListener extends Lambda implements Function1 {
        RecordAudioSettingClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onClick((LinearLayout) obj);
            return Unit.INSTANCE;
        }

        public final void onClick(@NotNull LinearLayout linearLayout) {
            Intrinsics.checkNotNullParameter(linearLayout, "it");
            PermSettingFragment.this.openAppSettings(PermSettingFragment.this.getMActivity());
        }
    }

    final class StorageSettingClickListener extends Lambda implements Function1 {
        StorageSettingClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onClick((LinearLayout) obj);
            return Unit.INSTANCE;
        }

        public final void onClick(@NotNull LinearLayout linearLayout) {
            Intrinsics.checkNotNullParameter(linearLayout, "it");
            PermSettingFragment.this.openAppSettings(PermSettingFragment.this.getMActivity());
        }
    }

    @Override
    @NotNull
    public String getTitleText() {
        return "系统权限管理";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_perm_setting;
    }

    @Override
    public void onBindViewData(@NotNull SettingsBaseBinding viewDataBinding, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(viewDataBinding, "viewDataBinding");
        ViewClicks.setDebounceClick(getBinding().setting1Button, ViewClicks.DEBOUNCE_TIME, new RecordAudioSettingClickListener());
        ViewClicks.setDebounceClick(getBinding().setting2Button, ViewClicks.DEBOUNCE_TIME, new StorageSettingClickListener());
    }

    /**
     * true writes one label in grey (#666666), false another in blue (#4f8dff); the colour string
     * is parsed on every call.
     */
    public final void setPermissionStatus(TextView view, boolean granted) {
        if (granted) {
            view.setText("已允许");
            view.setTextColor(Color.parseColor("#666666"));
        } else {
            view.setText("去设置");
            view.setTextColor(Color.parseColor("#4f8dff"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume, not only at bind time, picks up grants changed on the system
        // details page, because leaving that page resumes this fragment.
        refreshPermissionStatus();
    }

    public final void refreshPermissionStatus() {
        TextView tvRecordAudio = getBinding().recordAudioText;
        // Throws here if the binding field is null, instead of failing later inside
        // setPermissionStatus.
        Intrinsics.checkNotNullExpressionValue(tvRecordAudio, "mViewDataBinding.recordAudioText");
        // RECORD_AUDIO is checked directly, while storage goes through hasStoragePermission for
        // its SDK-dependent choice.
        setPermissionStatus(tvRecordAudio, PermissionHelper.isGranted(getMActivity(), "android.permission.RECORD_AUDIO"));
        TextView tvStorage = getBinding().storageText;
        Intrinsics.checkNotNullExpressionValue(tvStorage, "mViewDataBinding.storageText");
        setPermissionStatus(tvStorage, hasStoragePermission(getMActivity()));
    }
}
