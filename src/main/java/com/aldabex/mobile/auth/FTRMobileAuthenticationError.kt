package com.aldabex.mobile.auth

/**
 * Why the mobile authentication could not complete.
 */
sealed class FTRMobileAuthenticationError(message: String) : Throwable(message) {
    object AttestationDisabled : FTRMobileAuthenticationError("Attestation is disabled")
}
