package app.network

import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs a server call; any exception it throws, other than cancellation, becomes an Error carrying
 * the exception and its message.
 */
suspend fun <T> safeApiCall(apiCall: suspend () -> ApiResult<T>): ApiResult<T> {
    return try {
        apiCall()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResult.Error(e, e.message)
    }
}
