/*
 * Closes an optional Closeable; a null one is skipped, and when no cause is given any close error
 * propagates to the caller.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;

import kotlin.ExceptionsKt;

import org.jetbrains.annotations.Nullable;

public final class CloseUtil {
    public static final void closeWithSuppressed(@Nullable Closeable closeable, @Nullable Throwable cause) throws IOException {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
                return;
            }
            // With a cause present, a close error is recorded as suppressed on that cause and is
            // not thrown from here.
            try {
                closeable.close();
            } catch (Throwable closeError) {
                ExceptionsKt.addSuppressed(cause, closeError);
            }
        }
    }
}
