package util

import android.content.Context

/**
 * The application context, set by the Application class when the process starts.
 */
object AppContext {
    private lateinit var context: Context

    @JvmStatic
    fun set(context: Context) {
        this.context = context
    }

    @JvmStatic
    fun get(): Context = context
}
