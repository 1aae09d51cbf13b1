/*
 * Pairs Credentials with an expiry time and app id, as ApiData.
 */
package com.elretra.voicetotext.data

data class TencentToken(
    val credentials: Credentials = Credentials(),
    val expiredtime: Long = 0,
    val appid: Int = 0,
) : ApiData()
