/*
 * Tests RecognitionSession against a local MockWebServer. Tone supplies the audio, and one shared
 * callback writes every event as a string into events and every failure into failures. The
 * dispatcher picks each reply from the request's seq and end query parameters, and the code field
 * in every reply comes from the current value of code. setUp clears the static refCount and
 * sharedHttpClient before each test builds its session, so each test starts with no shared client.
 * tearDown closes the session and waits for its executor to end before it stops the server.
 */
package speech.client

import audio.AudioSource
import callback.RecordStateListener
import callback.ResultCallback
import configuration.RecognizerConfig
import configuration.TimeoutSettings
import credential.CredentialProvider
import exception.ServerException
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recognition.RecognitionOptions
import recognition.RecognitionRequest
import recognition.RecognitionResult
import recorder.RecorderErrorCode
import recorder.RecorderException

@RunWith(RobolectricTestRunner::class)
class RecognitionSessionTest {
    private val key = "secret-key"
    private val server = MockWebServer()
    /**
     * Callbacks arrive on the session's own thread while the test thread reads these lists, which
     * is why the lists are copy-on-write.
     */
    private val events = CopyOnWriteArrayList<String>()
    private val failures = CopyOnWriteArrayList<Any?>()
    /**
     * Released by onFailure so that a test can wait for a failure.
     */
    private val failed = CountDownLatch(1)
    private val source = Tone()
    @Volatile private var code = 0
    private lateinit var session: RecognitionSession

    /** Loud square wave, one slice (3200 samples) per read. */
    class Tone : AudioSource {
        /**
         * Counts calls to stop; each test expects exactly one.
         */
        @Volatile var stops = 0
        override fun isDebugMode() = false
        override fun start() {}
        override fun stop() { stops++ }
        override fun read(buffer: ShortArray, length: Int): Int {
            // Each read takes at least 5 ms, so the test can take requests and stop or cancel
            // between slices.
            Thread.sleep(5)
            for (i in 0 until length) buffer[i] = if (i % 2 == 0) 8000 else -8000
            return length
        }
    }

    private val callback = object : ResultCallback, RecordStateListener {
        // order is the slice or segment number; it appears in the event string.
        override fun onSliceSuccess(r: RecognitionRequest, result: RecognitionResult, order: Int) { events += "slice $order ${result.text()}" }
        override fun onSegmentSuccess(r: RecognitionRequest, result: RecognitionResult, order: Int) { events += "segment $order ${result.text()}" }
        override fun onSuccess(r: RecognitionRequest, result: String) { events += "success $result" }
        // Adds three entries in a fixed order, so index 0 is the recorder error, index 1 the
        // server error and index 2 the raw response.
        override fun onFailure(r: RecognitionRequest, c: RecorderException?, s: ServerException?, response: String?) {
            failures.addAll(listOf(c, s, response)); failed.countDown()
        }
        override fun onStartRecord(r: RecognitionRequest) { events += "start" }
        override fun onVoiceVolume(r: RecognitionRequest, volume: Int) { events += "volume $volume" }
        override fun onNextAudioData(data: ShortArray, length: Int) {}
        override fun onStopRecord(r: RecognitionRequest) { events += "stop" }
        override fun onRecordIdle() {}
    }

    @Before
    fun setUp() {
        RecognitionSession.refCount = 0
        RecognitionSession.sharedHttpClient = null
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                // The end check comes first, so the last request gets "world" whatever its seq.
                // Traced in order: seq 0 gives "hel" (a slice), seq 1 gives "hello" with final 1
                // (segment 0), further seqs give "wor" (slices), and the end request gives "world"
                // with final 1 (segment 1). The whole text is therefore "helloworld".
                val (text, final) = when {
                    url.queryParameter("end") == "1" -> "world" to 1
                    url.queryParameter("seq") == "0" -> "hel" to 0
                    url.queryParameter("seq") == "1" -> "hello" to 1
                    else -> "wor" to 0
                }
                return MockResponse().setBody("""{"code":$code,"message":"bad","text":"$text","final":$final}""")
            }
        }
        // Port 0 makes the server pick a free port on the loopback address.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        session = newSession()
    }

    @After
    fun tearDown() {
        finish()
        server.shutdown()
    }

    private fun newSession(timeouts: TimeoutSettings = TimeoutSettings(3000, 3000)) = RecognitionSession(
        RecognizerConfig(7, "sid", "tok", CredentialProvider(key), server.url("/asr").toString(),
            RecognitionOptions.Builder().build()), timeouts, callback)

    private fun start(withSource: Boolean = true) {
        val builder = RecognitionRequest.Builder()
        if (withSource) builder.audioSource(source)
        val request = builder.build()
        session.startRecognition(request, callback, callback, request)
    }

    /** Closes the session and waits until its task has ended. */
    private fun finish() {
        if (!session.executor.isShutdown) session.close()
        assertTrue(session.executor.awaitTermination(5, SECONDS))
    }

    /**
     * Waits up to 5 s for the next request; the !! fails the test if none arrived.
     */
    private fun take() = server.takeRequest(5, SECONDS)!!

    @Test
    fun requestWithoutSourceFailsWithoutTask() {
        start(withSource = false)
        // With no audio source, the failure is reported during startRecognition itself, so it is
        // read without waiting on the latch.
        assertEquals(RecorderErrorCode.AUDIO_SOURCE_DATA_NULL, (failures[0] as RecorderException).errorCode)
        assertFalse(session.stopTask())
        finish()
        assertEquals(0, server.requestCount)
    }

    @Test
    fun signedSlicesThenStopGivesWholeText() {
        start()
        // Taking two requests first makes sure at least two slices were sent before the stop.
        val requests = mutableListOf(take(), take())
        assertTrue(session.stopTask())
        assertFalse(session.stopTask())
        finish()
        // Collects the requests that arrived after the first two, so every request is checked.
        repeat(server.requestCount - 2) { requests += take() }
        requests.forEachIndexed { i, r ->
            val url = r.requestUrl!!
            assertEquals(CredentialProvider(key).sign(url.encodedQuery!!), r.getHeader("Authorization"))
            assertEquals("$i", url.queryParameter("seq"))
            assertEquals(if (i == requests.size - 1) "1" else "0", url.queryParameter("end"))
            // 3200 samples at 2 bytes each give 6400 bytes for every request but the last.
            if (i < requests.size - 1) assertEquals(6400L, r.bodySize)
        }
        // readShortLe reads the first sample as little-endian and gets back 8000.
        assertEquals(8000.toShort(), requests[0].body.readShortLe())
        assertTrue("volume 78" in events)
        val results = events.filterNot { it.startsWith("volume") }
        // Volume events come between the others at any point, so they are filtered out before the
        // order is checked.
        assertEquals(listOf("start", "slice 0 hel", "segment 0 hello"), results.take(3))
        assertEquals(listOf("segment 1 world", "stop", "success helloworld"), results.takeLast(3))
        assertTrue(failures.isEmpty())
        assertEquals(1, source.stops)
    }

    @Test
    fun serviceErrorReachesOnFailure() {
        code = 4002
        start()
        assertTrue(failed.await(5, SECONDS))
        finish()
        val error = failures[1] as ServerException
        assertEquals(4002, error.code)
        assertTrue((failures[2] as String).contains("4002"))
        // A single request means the session stops sending after the first error reply.
        assertEquals(1, server.requestCount)
        assertEquals(listOf("start", "volume 78", "stop"), events)
        assertEquals(1, source.stops)
    }

    @Test
    fun cancelEndsWithoutResult() {
        start()
        take()
        assertTrue(session.cancel())
        assertFalse(session.cancel())
        finish()
        // One request was already taken; every other request still has end=0, so cancel sends no
        // closing request.
        repeat(server.requestCount - 1) { assertEquals("0", take().requestUrl!!.queryParameter("end")) }
        assertTrue(events.none { it.startsWith("success") })
        assertEquals("stop", events.last())
        assertEquals(1, source.stops)
    }

    @Test
    fun lastCloseDropsSharedClient() {
        // The session built in setUp has already created the shared client.
        val client = RecognitionSession.sharedHttpClient
        assertNotNull(client)
        assertEquals(3000, client!!.connectTimeoutMillis)
        // A second session with other timeouts reuses the existing client, so its own 1000 ms
        // settings are not applied.
        val second = newSession(TimeoutSettings(1000, 1000))
        assertSame(client, RecognitionSession.sharedHttpClient)
        second.close()
        assertSame(client, RecognitionSession.sharedHttpClient)
        // This close ends the last open session, so the shared client is dropped.
        session.close()
        assertNull(RecognitionSession.sharedHttpClient)
        // Once the client has been dropped, the next session builds a new one.
        val third = newSession(TimeoutSettings(1000, 1000))
        assertNotSame(client, RecognitionSession.sharedHttpClient)
        third.close()
    }
}
