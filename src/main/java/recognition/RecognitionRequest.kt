/*
 * Describes one recognition: where the audio comes from, which engine model to use, and the
 * integer switches for source, result form and text filtering. The Builder starts with the 16k_zh
 * model, every switch at 0 and no audio source. build passes its fields in constructor order,
 * under three other names: punctuation becomes filterPunctuation, filterDirty becomes
 * filterDirtyWords and filterHomophone becomes filterModalWords.
 */
package recognition

import audio.AudioSource

class RecognitionRequest(
    val audioSource: AudioSource?,
    val engineModel: String,
    val sourceType: Int,
    val resultType: Int,
    val filterPunctuation: Int,
    val filterDirtyWords: Int,
    val contentReview: Int,
    val filterModalWords: Int,
) {
    /**
     * The audio sources give 16 kHz 16-bit PCM, format 1.
     */
    val voiceFormat: Int = 1

    class Builder {
        /**
         * Null unless set, in which case the request carries no audio source.
         */
        private var audioSource: AudioSource? = null
        private var engineModelType = "16k_zh"
        private var sourceType = 0
        private var resultType = 0
        private var punctuation = 0
        private var filterDirty = 0
        private var contentReview = 0
        private var filterHomophone = 0

        fun audioSource(audioSource: AudioSource) = apply { this.audioSource = audioSource }
        fun engineModelType(engineModelType: String) = apply { this.engineModelType = engineModelType }
        fun sourceType(sourceType: Int) = apply { this.sourceType = sourceType }
        fun resultType(resultType: Int) = apply { this.resultType = resultType }
        fun punctuation(punctuation: Int) = apply { this.punctuation = punctuation }
        fun filterDirty(filterDirty: Int) = apply { this.filterDirty = filterDirty }
        fun contentReview(contentReview: Int) = apply { this.contentReview = contentReview }
        fun filterHomophone(filterHomophone: Int) = apply { this.filterHomophone = filterHomophone }

        /**
         * The arguments are positional and match the constructor's order; swapping two of the Int
         * values would still compile.
         */
        fun build() = RecognitionRequest(
            audioSource, engineModelType, sourceType, resultType, punctuation, filterDirty, contentReview,
            filterHomophone
        )
    }
}
