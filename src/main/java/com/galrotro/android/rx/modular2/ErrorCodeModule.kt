package com.galrotro.android.rx.modular2

import com.galrotro.domain.common.model.error.ApiErrorProvider

/**
 * Checks only the parsed error body, never the Throwable itself.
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
