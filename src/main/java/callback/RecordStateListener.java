/*
 * Callbacks across a recording's life: start, volume updates, each buffer of audio read with its
 * length, stop, and idle.
 */
package callback;

import recognition.RecognitionRequest;

/**
 * The recording states of a recognition.
 */
public interface RecordStateListener {
    void onStartRecord(RecognitionRequest request);

    void onVoiceVolume(RecognitionRequest request, int volume);

    void onNextAudioData(short[] audioDatas, int readBufferLength);

    void onStopRecord(RecognitionRequest request);

    void onRecordIdle();
}
