/*
 * Options for silence detection and volume reporting during recognition, built through a Builder.
 * By default both detection flags are off, the silence timeout is 5000 ms and the volume callback
 * fires every 80 ms.
 */
package recognition

/**
 * silenceTimeout and volumeCallbackInterval are in ms of audio.
 */
class RecognitionOptions(
    val silentDetect: Boolean,
    val silentDetectTimeout: Boolean,
    val silenceTimeout: Int,
    val volumeCallbackInterval: Int,
) {
    class Builder {
        private var silentDetect = false
        private var silentDetectTimeout = false
        private var silenceTimeout = 5000
        private var volumeCallbackInterval = 80

        fun silentDetect(silentDetect: Boolean) = apply { this.silentDetect = silentDetect }
        fun silentDetectTimeout(silentDetectTimeout: Boolean) = apply { this.silentDetectTimeout = silentDetectTimeout }
        fun silenceTimeout(silenceTimeout: Int) = apply { this.silenceTimeout = silenceTimeout }
        fun volumeCallbackInterval(volumeCallbackInterval: Int) = apply { this.volumeCallbackInterval = volumeCallbackInterval }

        /**
         * Copies the builder's current values, so setter calls made later do not affect options
         * already built.
         */
        fun build() = RecognitionOptions(silentDetect, silentDetectTimeout, silenceTimeout, volumeCallbackInterval)
    }
}
