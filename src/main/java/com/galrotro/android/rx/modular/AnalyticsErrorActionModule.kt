/*
 * Reports an error to onErrorAction for analytics without consuming it. onError reads the parsed
 * API error body through errorBodyDelegate, and each non-null ApiError becomes one callback with
 * its code and message. With no API errors, it reports the status code and message of the first
 * HttpException in the cause chain instead; failing that, it reports code 0 with the throwable's
 * message.
 */
package com.galrotro.android.rx.modular

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import retrofit2.HttpException

/**
 * @see AnalyticsErrorModule
 */
class AnalyticsErrorActionModule<T, ErrorBody : ApiErrorProvider>(
    errorBodyDelegate: () -> ErrorBody?,
    val onErrorAction: (code: Int?, message: String?) -> Unit
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {

    override fun onError(e: Throwable): Boolean {
        // Get Api Error
        val apiErrors = errorBodyDelegate()

        val errors: List<ApiError> = apiErrors?.errors
            ?.mapNotNull { it } ?: emptyList()

        // Without API errors, report the first HttpException in the cause chain, else the message
        if (errors.isEmpty()) {
            val httpException = generateSequence(e) { it.cause }
                .filterIsInstance<HttpException>()
                .firstOrNull()
            if (httpException != null) {
                onErrorAction(httpException.code(), httpException.message())
                return false
            }

            onErrorAction(0, e.message)
        } else {
            for ((code, message) in errors) {
                onErrorAction(
                    code,
                    message
                )
            }
        }

        // Every branch returns false, so later modules still receive the error.
        return false
    }

}
