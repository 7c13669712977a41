package com.galrotro.android.rx.modular2

import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.domain.common.model.error.ApiErrorProvider

/**
 * Checks only the parsed error body, never the Throwable itself.
 */
public class ErrorCodeModule<T, ErrorBody : ApiErrorProvider> protected constructor() : ErrorBodyConsumingModule<T, ErrorBody>(null) {
    override fun onError(e: Throwable): Boolean {
        // Throws ClassCastException if the builder is not a GalroTroSubscriber2.Builder. A missing
        // body or errors list becomes an empty list, so nothing throws.
        val error = (errorBodyDelegate.builder as GalroTroSubscriber2.Builder<*, *>)
            .errorBody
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
