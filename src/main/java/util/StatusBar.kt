package util

object StatusBar {
    /**
     * The status bar's height, the pages' top padding.
     */
    val height: Int by lazy {
        val resources = AppContext.get().resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
