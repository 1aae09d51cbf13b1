/*
 * Sends warnings to Android's log under the given tag.
 */
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
