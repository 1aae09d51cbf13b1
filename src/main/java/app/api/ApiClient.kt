/*
 * Builds the Retrofit service for the app's backend: a token endpoint and a server-time endpoint,
 * both suspend calls whose replies Gson decodes. ApiClient creates the service on first access,
 * using the value baseUrl holds at that moment.
 */
package app.api

import com.elretra.voicetotext.R
import com.elretra.voicetotext.data.ApiServerTime
import com.elretra.voicetotext.data.TencentToken
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import util.AppContext

interface ApiService {
    @GET("tencent/token")
    suspend fun getTencentToken(): TencentToken

    @GET("time")
    suspend fun getServerTime(): ApiServerTime
}

object ApiClient {
    /**
     * The API's address: the api_base_url setting, unless set otherwise before the first call.
     */
    var baseUrl: String = AppContext.get().getString(R.string.api_base_url)

    /**
     * Built once, so changing baseUrl after the first access has no effect on this service;
     * Retrofit also rejects a base URL that does not end in a slash.
     */
    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
