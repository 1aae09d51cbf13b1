/*
 * Pairs a call's value with its ApiException; either may be null.
 */
package api

data class CallResult<T>(val value: T?, val exception: ApiException?)
