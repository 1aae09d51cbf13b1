package app.api

object TimeUtils {
    /**
     * The current time in epoch seconds.
     */
    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis() / 1000
}
