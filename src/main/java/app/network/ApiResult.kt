package app.network

/**
 * The outcome of a server call: Success with its data, or Error with the exception and the
 * message to show.
 */
sealed class ApiResult<out T> {

    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Error(
        val exception: Exception = Exception(),
        val errorMessage: String? = null
    ) : ApiResult<Nothing>() {
        val message get() = errorMessage
    }
}
