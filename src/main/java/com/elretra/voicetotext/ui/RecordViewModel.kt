/*
 * Runs one speech-to-text session. startRecord refuses to run after a fixed cutoff time, builds an
 * AAIClient from a temporary token fetched over HTTP, and starts recognition on an AudioRecorder
 * source. TranscribeCallback stores each piece of text under its order number in the shared
 * results map and posts the joined text to resultLiveData. stopRecord ends recognition and drops
 * the client, so the next start fetches a new token.
 */
package com.elretra.voicetotext.ui

import androidx.lifecycle.MutableLiveData
import app.api.TimeUtils
import app.api.HttpRepository
import app.voice.AudioRecorder
import com.tencent.aai.AAIClient
import com.dornenor.common.base.HdBaseViewModel
import config.ClientConfig
import coroutine.runSuspend
import credential.CredentialProvider
import recorder.RecorderException
import exception.ServerException
import java.util.Calendar
import callback.RecordStateListener
import callback.ResultCallback
import recognition.RecognitionOptions
import recognition.RecognitionRequest
import recognition.RecognitionResult
import service.ServiceException
import util.AppContext

class RecordViewModel : HdBaseViewModel() {

    companion object

    /**
     * Shared by the start, stop and failure paths. Null means the next initClient fetches a token
     * and builds a new client.
     */
    private var client: AAIClient? = null

    val resultLiveData = MutableLiveData<String>()

    /**
     * Keyed by the order number as text. A later callback with the same order replaces that entry
     * in place, so display order follows when each order first arrived.
     */
    var results: LinkedHashMap<String, String> = LinkedHashMap()
        private set

    private val transcribeCallback by lazy {
        TranscribeCallback(this)
    }

    private val recordListener by lazy {
        RecordListener()
    }

    // 2023-08-31 in epoch seconds
    private val tencentExpiredTime by lazy {
        // Computed once on first use. Calendar months count from zero, and the time of day stays
        // at that first read; the result is in seconds.
        Calendar.getInstance().run {
            set(2023, 7, 31)
            timeInMillis / 1000
        }
    }

    private suspend fun initClient() {
        // Checked before the reuse test below, so even an existing client cannot start after the
        // cutoff.
        if (TimeUtils.currentTime() > tencentExpiredTime) {
            throw ServiceException("服务错误")
        }

        // Applied on every start, even when the early return below reuses the client.
        ClientConfig.setConnectTimeout(3000)
        ClientConfig.setReadTimeout(5000)

        if (client != null) {
            return
        }
        // A token is fetched only when no client exists. Its temporary secret key also goes to the
        // credential provider.
        val tokenResponse = HttpRepository.getTencentToken()
        client = AAIClient(
            AppContext.get(),
            tokenResponse.appid,
            0,
            tokenResponse.credentials.tmpsecretid,
            tokenResponse.credentials.tmpsecretkey,
            tokenResponse.credentials.token,
            CredentialProvider(tokenResponse.credentials.tmpsecretkey)
        )
    }

    private suspend fun startTranscribe() {
        val request = RecognitionRequest.Builder()
            .audioSource(AudioRecorder(false))
            .engineModelType("16k_zh") // 音频引擎模型
            .sourceType(0)// 音频来源
            .resultType(0)// 请求结果的方式
            .punctuation(0) // 识别结果中是否显示标点符号,1显示,0不显示
            .filterDirty(1) // 是否过滤脏话
            .contentReview(1) // 是否进行强内容审核
            .filterHomophone(1) // 是否根据专业词汇自动筛选同音字词
            .build()

        var options = RecognitionOptions.Builder()
            .silentDetect(false)
            .silentDetectTimeout(true)
            .silenceTimeout(5000)
            .volumeCallbackInterval(80)
            .build()

        runSuspend {
            try {
                // If client is null, the safe call does nothing and no error is raised.
                client?.startAudioRecognize(request, transcribeCallback, recordListener, options)
            } catch (e: Exception) {
                // Dropping a client that failed to start makes the next startRecord build a new
                // one; the exception still reaches the caller.
                client?.release()
                client = null
                throw e
            }
        }
    }

    fun stopRecord() {
        launch {
            call {
                runSuspend {
                    client?.stopAudioRecognize()
                    client = null
                }
            }
        }
    }

    fun startRecord() {
        // Cleared before launching, so text from the previous session is gone before new callbacks
        // arrive.
        results.clear()
        launch {
            call {
                initClient()
                startTranscribe()
            }
        }
    }


    /**
     * trimIndent drops the blank first and last lines and the indent, so each value ends with one
     * line break: values a and b give "a\nb\n".
     */
    private fun joinResults(results: Map<String, String>): String {
        val sb = StringBuffer()
        for (value: String in results.values) {
            sb.append(
                """
                ${value}
                
                """.trimIndent()
            )
        }
        return sb.toString()
    }

    class RecordListener : RecordStateListener {
        override fun onStartRecord(request: RecognitionRequest?) {
            "onStartRecord() called with: request = $request"
        }

        override fun onVoiceVolume(request: RecognitionRequest?, volume: Int) {
            "onVoiceVolume() called with: request = $request, volume = $volume"
        }

        override fun onNextAudioData(audioDatas: ShortArray?, readBufferLength: Int) {
            "onNextAudioData() called with: audioDatas = $audioDatas, readBufferLength = $readBufferLength"
        }

        override fun onStopRecord(request: RecognitionRequest?) {
            "onStopRecord() called with: request = $request"
        }

        override fun onRecordIdle() {}
    }

    class TranscribeCallback(private val viewModel: RecordViewModel) : ResultCallback {

        override fun onSliceSuccess(
            request: RecognitionRequest?,
            result: RecognitionResult?,
            order: Int
        ) {
            "onSliceSuccess() called with: request = $request, result = $result, order = $order"
            viewModel.apply {
                // Null text is stored as an empty string, which keeps the slot for this order.
                results[order.toString()] = result?.text() ?: ""
                // postValue can be called from the recognizer's callback thread. Observers get the
                // whole joined text, not just the new piece.
                resultLiveData.postValue(joinResults(results))
            }
        }

        override fun onSegmentSuccess(
            request: RecognitionRequest?,
            result: RecognitionResult?,
            order: Int
        ) {
            "onSegmentSuccess() called with: request = $request, result = $result, order = $order"
            viewModel.apply {
                // Uses the same key as the slice updates for this order, so the segment's text
                // replaces the interim text.
                results[order.toString()] = result?.text() ?: ""
                resultLiveData.postValue(joinResults(results))
            }
        }

        override fun onSuccess(request: RecognitionRequest?, result: String?) {
            "onSuccess() called with: request = $request, result = $result"
        }

        override fun onFailure(
            request: RecognitionRequest?,
            clientException: RecorderException?,
            serverException: ServerException?,
            response: String?
        ) {
            "onFailure() called with: request = $request, clientException = $clientException, serverException = $serverException, response = $response"
        }
    }
}
