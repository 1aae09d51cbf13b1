@file:JvmName("ViewClicks")

package click

import android.os.SystemClock
import android.view.View

const val DEBOUNCE_TIME = 500L

/**
 * Runs block with the view on a click; clicks within time ms of the last one taken are ignored.
 */
fun <T : View> T.setDebounceClick(time: Long = DEBOUNCE_TIME, block: (T) -> Unit) {
    var lastClick: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        if (last != null && now - last < time) return@setOnClickListener
        lastClick = now
        block(this)
    }
}
