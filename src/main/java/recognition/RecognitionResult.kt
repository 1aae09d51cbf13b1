package recognition

import androidx.fragment.app.Fragment

/**
 * Recognized text, as the recognition callbacks hand it on; a page's holder is attached to its
 * fragment.
 */
class RecognitionResult(private val text: String = "") {

    var fragment: Fragment? = null
        private set

    fun attach(fragment: Fragment) {
        this.fragment = fragment
    }

    fun text(): String = text
}
