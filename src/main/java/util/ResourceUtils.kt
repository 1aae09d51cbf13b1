/*
 * Resolves a string resource id through the application context held by AppContext.
 */
package util

object ResourceUtils {
    fun getString(id: Int): String = AppContext.get().getString(id)
}
