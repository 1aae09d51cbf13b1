/*
 * Keeps a single token as JSON under one key in a private preferences file, reached through
 * AppContext on every access. With nothing saved, getToken returns a default-constructed token,
 * and saveToken writes asynchronously through apply().
 */
package storage

import android.content.Context
import com.elretra.voicetotext.data.TencentToken
import com.google.gson.Gson
import util.AppContext

/**
 * The last token, kept in SharedPreferences.
 */
object TokenStore {
    private const val KEY_TOKEN = "tencent_token"
    private val gson = Gson()

    private val preferences
        get() = AppContext.get().getSharedPreferences("token", Context.MODE_PRIVATE)

    fun getToken(): TencentToken {
        val json = preferences.getString(KEY_TOKEN, null) ?: return TencentToken()
        return gson.fromJson(json, TencentToken::class.java)
    }

    fun saveToken(token: TencentToken) {
        preferences.edit().putString(KEY_TOKEN, gson.toJson(token)).apply()
    }
}
