/*
 * Captures 16 kHz mono 16-bit PCM from the microphone as an AudioSource. The constructor fixes the
 * parameters and buffer size, start builds and starts an AudioRecord, read copies samples into the
 * caller's array, and stop releases the recorder. The recording and debugMode flags are static, so
 * all instances share them.
 */
package app.voice;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import recorder.RecorderErrorCode;
import recorder.RecorderException;

import logging.Logger;

import audio.AudioSource;

public class AudioRecorder implements AudioSource {
    public String tag = AudioRecorder.class.getName();

    public int audioSource;
    public int sampleRate;
    public int channelConfig;
    public int audioFormat;
    public int bufferSize;
    public static boolean recording;
    public AudioRecord audioRecord;
    public static boolean debugMode;

    public AudioRecorder(boolean enableDebug) {
        debugMode = enableDebug;

        //录音参数配置
        audioSource = MediaRecorder.AudioSource.MIC;
        sampleRate = 16000;
        channelConfig = AudioFormat.CHANNEL_IN_MONO;
        audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // 缓冲区大小取最小缓冲区的2倍
        bufferSize = 2 * AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        // getMinBufferSize reports failure with a negative code, which stays negative when
        // doubled, so the size is clamped to 0.
        if (bufferSize < 0) {
            bufferSize = 0;
            Logger.w(tag,"AudioRecord.getMinBufferSize error");
        }
    }

    @Override
    public boolean isDebugMode() {
        return debugMode;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void start() throws RecorderException {
        // The static flag rejects a second start, even one from another instance, until stop
        // clears it.
        if (recording) {
            throw new RecorderException(RecorderErrorCode.AUDIO_RECORD_MULTIPLE_START);
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            //Android 10 上使用 VOICE_COMMUNICATION 音源（7）
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, sampleRate, channelConfig, audioFormat, bufferSize);
        } else {
            audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
        }
        // An uninitialized recorder is released and dropped, so a later start can build a fresh
        // one.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            throw new RecorderException(RecorderErrorCode.AUDIO_RECORD_INIT_FAILED);
        }

        if (!recording && audioRecord != null && audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            recording = true;
            try {
                audioRecord.startRecording();
            } catch (IllegalStateException e) {
                throw new RecorderException(RecorderErrorCode.AUDIO_RECORD_START_FAILED);
            }

        } else {
            throw new RecorderException(RecorderErrorCode.AUDIO_RECORD_START_FAILED);
        }
    }

    @Override
    public void stop() {
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
        }
        // The fields are reset even when there is no recorder, so calling stop without a prior
        // start just clears the flag.
        audioRecord = null;
        recording = false;
    }

    @Override
    public int read(short[] tempBuffer, int tempBufferLength) {
        if (audioRecord == null) {
            // -1 signals that no recorder exists; otherwise the result is the number of shorts
            // read or AudioRecord's negative error code.
            return -1;
        }
        return audioRecord.read(tempBuffer, 0, tempBufferLength);
    }
}
