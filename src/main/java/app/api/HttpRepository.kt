/*
 * Returns the Tencent token, cached in TokenStore and fetched through the lazily built API service
 * only when the stored one is near expiry, and reads the server time.
 */
package app.api

import com.elretra.voicetotext.data.TencentToken

import ext.request
import storage.TokenStore

object HttpRepository {

    private val service by lazy { ApiClient.apiService }

    /**
     * 请求腾讯token
     */
    suspend fun getTencentToken(): TencentToken {
        val token: TencentToken = TokenStore.getToken()
        // Fetch a new token once the cached one expires within an hour.
        if ((token.expiredtime - 60 * 60) < TimeUtils.currentTime()) {
            val newToken: TencentToken = request {
                service.getTencentToken()
            }
            // Saved before returning, so later calls reuse this token instead of fetching again.
            TokenStore.saveToken(newToken)
            return newToken
        }
        return token
    }

    /**
     * 请求服务器时间
     */
    suspend fun getUtcTime(): Long {
        // Unlike the token, the server time is fetched on every call.
        return service.getServerTime().utctime
    }
}
