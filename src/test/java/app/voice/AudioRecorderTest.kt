package app.voice

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioRecord
import recorder.RecorderErrorCode
import recorder.RecorderException

@RunWith(RobolectricTestRunner::class)
class AudioRecorderTest {
    @After
    fun tearDown() {
        ShadowAudioRecord.clearSource()
        AudioRecorder.recording = false
    }

    @Test
    fun recordsMicPcmOnceUntilStopped() {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(a: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                a.fill(1234, offset, offset + size)
                return size
            }
        })
        val recorder = AudioRecorder(false)
        val buffer = ShortArray(320)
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
            val e = assertThrows(RecorderException::class.java) { recorder.start() }
            assertEquals(RecorderErrorCode.AUDIO_RECORD_MULTIPLE_START, e.errorCode)
            assertSame(record, recorder.audioRecord)
        } finally {
            recorder.stop()
        }
        assertEquals(-1, recorder.read(buffer, buffer.size))
        try {
            recorder.start()
        } finally {
            recorder.stop()
        }
    }
}
