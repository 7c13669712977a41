/*
 * Passes the first HttpException in the cause chain to onHttpErrorAction and returns its result,
 * but only when the error body carries no API errors.
 */
package com.galrotro.android.rx.modular2

import com.galrotro.domain.common.model.error.ApiErrorProvider

import retrofit2.HttpException

class HttpErrorModule<T, ErrorBody : ApiErrorProvider>(
    errorBodyDelegate: () -> ErrorBody?,
    val onHttpErrorAction: (exception: HttpException) -> Boolean
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {

    override fun onError(e: Throwable): Boolean {
        val errorBody = errorBodyDelegate()

        // A missing body, or a null or empty errors list, counts as having none.
        val hasApiErrors = (!errorBody?.errors.isNullOrEmpty())
        if (hasApiErrors) {
            // API errors take precedence over the raw HTTP error
            return false
        }

        val httpException = generateSequence(e) { it.cause }
            .filterIsInstance<HttpException>()
            .firstOrNull()
            ?: return false

        return onHttpErrorAction(httpException)
    }

}
