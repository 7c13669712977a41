package com.galrotro.domain.common.failure.domain

/**
 * Sealed, so exhaustive when expressions over it must handle any case added here.
 */
sealed interface WholeNumberInputValidationFailureReason {
    data class NotAWholeNumber(
        /**
         * The string value that failed to convert to a number
         */
        val attemptedValue: String,
    ) : WholeNumberInputValidationFailureReason
}
