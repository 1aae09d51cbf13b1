/*
 * Immutable parameters for a recognition task, built through a Builder with no defaults: the
 * engine model and audio source stay null and the ints stay 0 unless set. The private constructor
 * copies every builder field, so the builder can be changed or reused after build without
 * affecting an instance already built.
 */
package speech.client;

import audio.AudioSource;

/**
 * What a task sends with each slice, and where it reads the audio from.
 */
public final class RecognitionParams {
    public final String engineModel;
    public final int voiceFormat;
    public final int filterDirtyWords;
    public final int filterModalWords;
    public final int filterPunctuation;
    public final AudioSource audioSource;

    /**
     * Only Builder can construct an instance.
     */
    private RecognitionParams(Builder builder) {
        engineModel = builder.engineModel;
        voiceFormat = builder.voiceFormat;
        filterDirtyWords = builder.filterDirtyWords;
        filterModalWords = builder.filterModalWords;
        filterPunctuation = builder.filterPunctuation;
        audioSource = builder.audioSource;
    }

    public static final class Builder {
        private String engineModel;
        private int voiceFormat;
        private int filterDirtyWords;
        private int filterModalWords;
        private int filterPunctuation;
        private AudioSource audioSource;

        public Builder engineModel(String engineModel) {
            this.engineModel = engineModel;
            return this;
        }

        public Builder voiceFormat(int voiceFormat) {
            this.voiceFormat = voiceFormat;
            return this;
        }

        public Builder filterDirtyWords(int filterDirtyWords) {
            this.filterDirtyWords = filterDirtyWords;
            return this;
        }

        public Builder filterModalWords(int filterModalWords) {
            this.filterModalWords = filterModalWords;
            return this;
        }

        public Builder filterPunctuation(int filterPunctuation) {
            this.filterPunctuation = filterPunctuation;
            return this;
        }

        public Builder audioSource(AudioSource audioSource) {
            this.audioSource = audioSource;
            return this;
        }

        /**
         * No field is checked here, so a missing engine model or audio source is passed on as
         * null.
         */
        public RecognitionParams build() {
            return new RecognitionParams(this);
        }
    }
}
