/*
 * Claim failures as a sealed hierarchy: every case carries a nullable error code, and only
 * ApiDrivenErrorMessage overrides message with a non-null value.
 */
package com.galrotro.parties.presentation.unclaimed

sealed class ClaimError {
    abstract val errorCode: Int?
    open val message: String? = null

    internal data class ApiDrivenErrorMessage(
        override val message: String,
        override val errorCode: Int?
    ) : ClaimError()

    internal data class UnknownError(
        override val errorCode: Int?
    ) : ClaimError() {
        /**
         * UnknownError keeps the inherited null message, which this hand-written string reports.
         */
        override fun toString(): String = "UnknownError(message=null, errorCode=$errorCode)"
    }
}
