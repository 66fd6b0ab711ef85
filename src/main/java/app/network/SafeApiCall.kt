package app.network

/**
 * Runs a server call; any exception it throws becomes an Error carrying the exception and its
 * message.
 */
suspend fun <T> safeApiCall(apiCall: suspend () -> ApiResult<T>): ApiResult<T> {
    return try {
        apiCall()
    } catch (e: Exception) {
        ApiResult.Error(e, e.message)
    }
}
