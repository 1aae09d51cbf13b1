package com.elretra.voicetotext.data

/**
 * Base class of the API's replies.
 */
open class ApiData
