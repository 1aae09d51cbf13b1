/*
 * Carries a server UTC time as a Long, as one kind of ApiData.
 */
package com.elretra.voicetotext.data

data class ApiServerTime(
    val utctime:Long
):ApiData()
