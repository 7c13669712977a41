package com.galrotro.android.rx.modular

import com.galrotro.domain.common.model.error.ApiErrorProvider
import retrofit2.HttpException

/**
 * This is a simple subscription module that simply notifies you when an unknown error was passed
 * in - this is important information to at least know you need to update the
 * [com.galrotro.android.rx.api.error.NetworkCallError] object & add the "new error type"
 */
class UnknownErrorModule<T, ErrorBody : ApiErrorProvider>(
    errorBodyDelegate: () -> ErrorBody?,
    val onUnknownErrorAction: (exception: Throwable) -> Boolean
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {

    override fun onError(e: Throwable): Boolean {
        // Get Api Error
        val apiErrors = errorBodyDelegate()

        // If no API errors, then we don't know what went wrong. If this is a HttpException,
        // let the downstream callers process it.
        if (apiErrors == null) {
            val isHttpException = generateSequence(e) { it.cause }.any { it is HttpException }

            if (isHttpException) {
                // Let downstream delegates handle this exception.
                return false
            } else {
                // Reached only with no error body and no HttpException in the cause chain.
                return onUnknownErrorAction(e)
            }
        }

        // A non-null body, even one with no errors, is never treated as unknown.
        return false
    }

}
