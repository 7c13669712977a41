package com.galrotro.android.contract

import java.lang.reflect.Type

/**
 * Receives API responses that failed to decode, with the request details known at the time.
 */
interface DecodingErrorReporter {
    fun reportDecodingError(
        error: Throwable,
        type: Type,
        path: String?,
        method: String?,
        host: String?,
    )
}
