package ext

import api.ApiException

/**
 * Runs the call; any failure comes out as an ApiException.
 */
suspend fun <T> request(block: suspend () -> T): T {
    try {
        return block()
    } catch (throwable: Throwable) {
        throw ApiException.fromThrowable(throwable)
    }
}
