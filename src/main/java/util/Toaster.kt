/*
 * Shows a short toast, from text or from a string resource id, on the application context.
 */
package util

import android.widget.Toast

object Toaster {
    fun showText(text: String) {
        Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show()
    }

    fun showRes(resId: Int) {
        Toast.makeText(AppContext.get(), resId, Toast.LENGTH_SHORT).show()
    }
}
