package com.galrotro.android.rx.modular

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

/**
 * This is a convenience error implementation for single-api-calls that simply shoves all API errors
 * down the errors pipeline into the placeholder implementation we've got.
 */
class ApiErrorsModule<T, ErrorBody : ApiErrorProvider>(
    errorBodyDelegate: () -> ErrorBody?,
    val onApiErrors: (errorBody: ErrorBody, errors: List<ApiError>) -> Boolean
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {

    override fun onError(e: Throwable): Boolean {
        // Without an error body the callback is skipped and the error stays unhandled.
        val errorBody = errorBodyDelegate()
            ?: return false

        // A null errors list reaches the callback as an empty list.
        val errors = errorBody.errors
            ?.mapNotNull { it }
            ?: emptyList()

        return onApiErrors(errorBody, errors)
    }

}
