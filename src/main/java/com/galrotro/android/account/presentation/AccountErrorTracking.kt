package com.galrotro.android.account.presentation

import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

/**
 * Extracts an error message from a [FailureDomain] for tracking purposes.
 *
 * @return A message describing the failure, falling back to a generic text when the failure carries none
 */
fun extractErrorMessageForTracking(domain: FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>): String {
    // Prefers the error's short message, then its full message. An HTTP failure with no message
    // reads like "HTTP error 500". Every branch returns text, so tracking never receives null.
    return when (val failure = domain.failure) {
        is GalroTroRestrictedApiFailureDomain.Failure.General -> when (val apiFailure = failure.failure) {
            is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> apiFailure.error?.getShortMessageOrMessageIfEmpty()
                ?: apiFailure.error?.message ?: "Unknown error"

            is GalroTroApiFailureDomain.Failure.HttpErrorCode -> apiFailure.message
                ?: "HTTP error ${apiFailure.code}"

            GalroTroApiFailureDomain.Failure.NetworkTimeout -> "Network timeout"
            is GalroTroApiFailureDomain.Failure.Unknown -> "Unknown error"
        }
        GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> "Unauthorized"
    }
}
