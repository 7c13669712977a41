/*
 * Reasons a fixed-length input failed validation: too short or too long, each carrying the
 * measured size and the required size.
 */
package com.galrotro.domain.common.failure.domain

sealed interface FixedSizeInputValidationFailureReason {
    data class TooShort(
        val currentSize: Int,
        val requiredSize: Int,
    ) : FixedSizeInputValidationFailureReason

    data class TooLong(
        val currentSize: Int,
        val requiredSize: Int,
    ) : FixedSizeInputValidationFailureReason
}
