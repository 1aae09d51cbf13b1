/*
 * Groups a token with a temporary secret key and secret id.
 */
package com.elretra.voicetotext.data

data class Credentials(
    val token: String = "",
    val tmpsecretkey: String = "",
    val tmpsecretid: String = "",
)
