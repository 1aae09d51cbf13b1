/*
 * Keeps the agreement flag under the key agreed in a private preferences file named agreement, and
 * a single shared instance reads and writes it.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

import util.AppContext;

/**
 * Whether the user agreement was accepted, kept in SharedPreferences.
 */
public final class AgreementStore {

    @NotNull
    public static final AgreementStore instance = new AgreementStore();

    private static final String KEY_AGREED = "agreed";

    /**
     * Looked up on each call through AppContext, so AppContext must be set before first use.
     */
    private SharedPreferences preferences() {
        return AppContext.get().getSharedPreferences("agreement", Context.MODE_PRIVATE);
    }

    public final boolean isAgreed() {
        // Returns false until setAgreed has stored a value.
        return preferences().getBoolean(KEY_AGREED, false);
    }

    public final void setAgreed(boolean agreed) {
        // apply writes to disk in the background, while later reads see the new value at once.
        preferences().edit().putBoolean(KEY_AGREED, agreed).apply();
    }
}
