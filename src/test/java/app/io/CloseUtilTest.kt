package app.io

import app.io.CloseUtil.closeWithSuppressed
import java.io.Closeable
import java.io.IOException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: Kotlin's addSuppressed probes android.os.Build; on the plain JVM that probe breaks
// android.os.Build for the Robolectric tests that run after it in the same JVM.
@RunWith(RobolectricTestRunner::class)
class CloseUtilTest {
    @Test fun closeWithSuppressed() {
        val error = IOException("close")
        val failing = Closeable { throw error }
        assertSame(error, assertThrows(IOException::class.java) { closeWithSuppressed(failing, null) })
        val cause = IllegalStateException("cause")
        closeWithSuppressed(failing, cause)
        assertArrayEquals(arrayOf<Throwable>(error), cause.suppressed)
    }
}
