/*
 * Opens app screens by passing a fragment class and an optional Bundle to Navigator.INSTANCE,
 * reached through one shared instance. Each method checks its non-null parameters first. Only the
 * web screen gets a Bundle, while the result screen receives its text through a static setter on
 * its companion.
 */
package app.voice;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import com.elretra.voicetotext.ui.PermSettingFragment;
import com.elretra.voicetotext.ui.RecordResultFragment;
import com.elretra.voicetotext.ui.RecordingFragment;
import com.dornenor.common.base.HdWebFragment;

import org.jetbrains.annotations.NotNull;

import navigation.Navigator;

public final class AppNavigator {

    /**
     * Shared instance; the class keeps no per-instance state.
     */
    @NotNull
    public static final AppNavigator instance = new AppNavigator();

    public final void openRecording(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // No bundle: the fragment opens with no arguments.
        Navigator.INSTANCE.open(context, RecordingFragment.class, null);
    }

    public final void openRecordResult(@NotNull Context context, @NotNull String text) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(text, "text");
        // The text is stored on the companion before open is called, so it is already in place
        // when navigation begins.
        RecordResultFragment.Companion.setResultText(text);
        Navigator.INSTANCE.open(context, RecordResultFragment.class, null);
    }

    public final void openWeb(@NotNull Context context, @NotNull String url, @NotNull String title) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        Navigator.INSTANCE.open(context, HdWebFragment.class, bundle);
    }

    public final void openPermSettings(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Navigator.INSTANCE.open(context, PermSettingFragment.class, null);
    }
}
