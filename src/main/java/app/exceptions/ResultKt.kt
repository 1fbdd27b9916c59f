/*
 * Helpers for kotlin.Result: build a typed failure, or rethrow a stored exception.
 */
package app.exceptions

fun <T: Any> failure(exception: Throwable) : Result<T> {
    return Result.failure(exception)
}

fun Result<*>.throwOnFailure() {
    exceptionOrNull()?.let { throw it }
}
