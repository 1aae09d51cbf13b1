package api

import retrofit2.HttpException

class ApiException(val code: Int, override val message: String) : Exception(message) {
    companion object {
        /**
         * Code of a failure that is neither an ApiException nor an HTTP error.
         */
        const val UNKNOWN = -1

        @JvmStatic
        fun fromThrowable(throwable: Throwable): ApiException = when (throwable) {
            is ApiException -> throwable
            is HttpException -> ApiException(throwable.code(), throwable.message ?: "")
            else -> ApiException(UNKNOWN, throwable.message ?: throwable.toString())
        }
    }
}
