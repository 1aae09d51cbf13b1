package app.voice;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import com.elretra.voicetotext.ui.PermSettingFragment;
import com.elretra.voicetotext.ui.RecordResultFragment;
import com.elretra.voicetotext.ui.RecordingFragment;
import com.dornenor.common.base.HdWebFragment;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import navigation.Navigator;

public final class AppNavigator {

    @NotNull
    public static final AppNavigator instance = new AppNavigator();

    public final void openRecording(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The mask 4 leaves the third parameter, the bundle, at its default. The null passed here
        // is only a placeholder.
        Navigator.open$default(Navigator.INSTANCE, context, RecordingFragment.class, null, 4, null);
    }

    public final void openRecordResult(@NotNull Context context, @NotNull String text) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(text, "text");
        // The text is passed through a static setter, not a bundle, so it has to be set before the
        // fragment is opened.
        RecordResultFragment.Companion.setText(text);
        Navigator.open$default(Navigator.INSTANCE, context, RecordResultFragment.class, null, 4, null);
    }

    public final void openWeb(@NotNull Context context, @NotNull String url, @NotNull String title) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        // Only this route passes arguments. The other routes open their fragment with no bundle.
        Navigator navigator = Navigator.INSTANCE;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        Unit unit = Unit.INSTANCE;
        navigator.open(context, HdWebFragment.class, bundle);
    }

    public final void openPermSettings(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Navigator.open$default(Navigator.INSTANCE, context, PermSettingFragment.class, null, 4, null);
    }
}
