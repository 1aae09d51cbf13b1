package audio;

import recorder.RecorderException;

/**
 * Where a recognition task reads its audio from: 16 kHz mono 16-bit PCM.
 */
public interface AudioSource {
    boolean isDebugMode();

    void start() throws RecorderException;

    void stop();

    /**
     * Returns the number of samples read, or a negative value when nothing can be read.
     */
    int read(short[] buffer, int length);
}
