/*
 * Wraps an array of short samples; clone gives a copy with its own array.
 */
package speech.client;

public class SampleBuffer implements Cloneable {
    public final short[] sampleBuffer;

    public SampleBuffer(short[] buffer) {
        // Stores the caller's array as is, so later writes by the caller show through here.
        sampleBuffer = buffer;
    }

    public short[] getSamples() {
        return sampleBuffer;
    }

    @Override
    public SampleBuffer clone() {
        return new SampleBuffer(sampleBuffer.clone());
    }
}
