package com.galrotro.android.rx.modular

import com.galrotro.domain.common.model.error.ApiErrorProvider

/**
 * As per its name, this error type describes a situation where ONLY the error code was returned,
 * but not any sort of body.
 */
public class ErrorCodeModule<T, ErrorBody : ApiErrorProvider> constructor(
    errorBodyDelegate: () -> ErrorBody?
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {
    override fun onError(e: Throwable): Boolean {
        // Reads the body parsed for this error. A missing
        // body or errors list becomes an empty list, so nothing throws.
        val error = errorBodyDelegate()
            ?.errors
            ?.filterNotNull()
            ?: emptyList()

        // Any entry lacking an errorCode throws IllegalStateException through the stdlib error().
        // Otherwise this always returns false.
        error
            .filter { it.errorCode == null }
            .forEach {
                error("ErrorModule is asking for subobjects without an errorCode defined:\n${it.errorCode}")
            }

        return false
    }
}
