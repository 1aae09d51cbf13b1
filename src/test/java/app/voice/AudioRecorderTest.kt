/*
 * Runs AudioRecorder against Robolectric's AudioRecord shadow. One test feeds constant samples and
 * checks the mic format, reads before, during and after recording, a refused second start and a
 * restart. The other makes native setup fail and checks that start reports it and leaves nothing
 * to stop.
 */
package app.voice

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Parcel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioRecord
import recorder.RecorderErrorCode
import recorder.RecorderException

@RunWith(RobolectricTestRunner::class)
class AudioRecorderTest {
    @After
    fun tearDown() {
        // The shadow source and AudioRecorder.recording belong to the classes rather than to one
        // recorder, so both are reset even when a test fails mid-recording.
        ShadowAudioRecord.clearSource()
        AudioRecorder.recording = false
    }

    @Test
    fun recordsMicPcmOnceUntilStopped() {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Each read fills every requested slot with 1234 and reports the full size.
            override fun readInShortArray(a: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                a.fill(1234, offset, offset + size)
                return size
            }
        })
        val recorder = AudioRecorder(false)
        val buffer = ShortArray(320)
        // Before start there is nothing to read, so read returns -1.
        assertEquals(-1, recorder.read(buffer, buffer.size))
        try {
            recorder.start()
            val record = recorder.audioRecord
            assertEquals(MediaRecorder.AudioSource.MIC, record.audioSource)
            assertEquals(16000, record.sampleRate)
            assertEquals(1, record.channelCount)
            assertEquals(AudioFormat.ENCODING_PCM_16BIT, record.audioFormat)
            assertEquals(AudioRecord.RECORDSTATE_RECORDING, record.recordingState)
            assertEquals(320, recorder.read(buffer, buffer.size))
            assertTrue(buffer.all { it == 1234.toShort() })
            // A second start while recording fails with MULTIPLE_START and keeps the first
            // AudioRecord.
            val e = assertThrows(RecorderException::class.java) { recorder.start() }
            assertEquals(RecorderErrorCode.AUDIO_RECORD_MULTIPLE_START, e.errorCode)
            assertSame(record, recorder.audioRecord)
        } finally {
            recorder.stop()
        }
        assertEquals(-1, recorder.read(buffer, buffer.size))
        // Starting again after stop succeeds, so stop leaves no state that blocks a new start.
        try {
            recorder.start()
        } finally {
            recorder.stop()
        }
    }

    @Test
    @Config(shadows = [BusyMicrophone::class])
    fun failedInitLeavesNothingToStop() {
        val recorder = AudioRecorder(false).apply { bufferSize = 640 } // its minimum size is unknown
        val e = assertThrows(RecorderException::class.java) { recorder.start() }
        assertEquals(RecorderErrorCode.AUDIO_RECORD_INIT_FAILED, e.errorCode)
        // stop after a failed start must not throw, and read still reports -1.
        recorder.stop()
        assertEquals(-1, recorder.read(ShortArray(1), 1))
    }
}

/** A microphone that another app holds: AudioRecord fails to initialise. */
@Implements(AudioRecord::class)
class BusyMicrophone {
    /**
     * The parameter list mirrors the framework's native method so that Robolectric matches this
     * shadow to it; the arguments are ignored.
     */
    @Implementation
    protected fun native_setup(
        record: Any?, attributes: Any?, sampleRate: IntArray?, channelMask: Int, channelIndexMask: Int,
        format: Int, bufferSize: Int, session: IntArray?, source: Parcel?, nativeRecord: Long,
        historyMs: Int, flags: Int
    ): Int = AudioRecord.ERROR
}
