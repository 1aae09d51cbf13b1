/*
 * Runs the repository against a local mock server. A cached token is reused or fetched again
 * depending on how long it has left, server time is read from the API, and HTTP or parse failures
 * surface as ApiException codes.
 */
package app.api

import api.ApiException
import com.elretra.voicetotext.data.Credentials
import com.elretra.voicetotext.data.TencentToken
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.TokenStore
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class HttpRepositoryTest {
    companion object {
        // One server for the sandbox: ApiClient caches its service, and so its address, on first use.
        val server by lazy { MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) } }
    }

    @Before
    fun setUp() {
        ApiClient.baseUrl = server.url("/").toString()
    }

    private fun now() = TimeUtils.currentTime()

    @Test
    fun tokenValidForMoreThanAnHourIsReusedWithoutRequest() = runBlocking {
        // An expiry 7200 s ahead leaves more than an hour, so the stored token comes back, and the
        // unchanged request count shows that no call was made.
        val cached = TencentToken(Credentials("old", "k", "i"), now() + 7200, 1)
        TokenStore.saveToken(cached)
        val count = server.requestCount
        assertEquals(cached, HttpRepository.getTencentToken())
        assertEquals(count, server.requestCount)
    }

    @Test
    fun tokenExpiringWithinAnHourIsFetchedAndSaved() = runBlocking {
        // With 1800 s left, the token expires within the hour, so the repository fetches a new one
        // instead.
        TokenStore.saveToken(TencentToken(Credentials("old", "k", "i"), now() + 1800, 1))
        val exp = now() + 7200
        server.enqueue(MockResponse().setBody(
            """{"credentials":{"token":"t","tmpsecretkey":"sk","tmpsecretid":"si"},"expiredtime":$exp,"appid":7}"""))
        val fresh = TencentToken(Credentials("t", "sk", "si"), exp, 7)
        assertEquals(fresh, HttpRepository.getTencentToken())
        assertEquals("/tencent/token", server.takeRequest().path)
        // The fetched token also replaces the stored one.
        assertEquals(fresh, TokenStore.getToken())
    }

    @Test
    fun serverTimeComesFromApi() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"utctime": 1700000123}"""))
        assertEquals(1700000123L, HttpRepository.getUtcTime())
        assertEquals("/time", server.takeRequest().path)
    }

    @Test
    fun tokenCallFailuresBecomeApiException() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("not json"))
        // The first queued answer is a 500, reported with that code; the second is a 200 whose
        // body isn't JSON, reported as UNKNOWN.
        for (expected in listOf(500, ApiException.UNKNOWN)) {
            val code = try {
                HttpRepository.getTencentToken(); null
            } catch (e: ApiException) {
                e.code
            }
            assertEquals(expected, code)
            // takeRequest consumes the recorded request, confirming that each turn of the loop
            // made exactly one call.
            server.takeRequest()
        }
    }
}
