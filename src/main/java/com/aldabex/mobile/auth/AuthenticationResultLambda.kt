/*
 * Runs one authentication through FTRMobileAuthenticator and routes the outcome to the handlers it
 * was given. A returned certificate that passes Validation.isValid reaches callback. An invalid
 * certificate, or a failed Result, reaches onFailure as a Throwable.
 */
package com.aldabex.mobile.auth

/**
 * Wrapper class for a call to authenticate while registering callbacks on success/failure
 */
internal class AuthenticationResultLambda(
    private val authenticator: FTRMobileAuthenticator,
    private val params: AuthenticationParams,
    private val callback: () -> Unit,
    private val onFailure: (Throwable) -> Unit,
    private val onComplete: () -> Unit
) {
    internal suspend fun run() {
        val authenticationResult = authenticator.authenticate(params)
        authenticationResult.onSuccess {
            if (Validation.isValid(it)) {
                callback()
            } else {
                onFailure(
                    Throwable(
                        "Authentication failure because server returned certificate " +
                                "which is invalid, certificate: ${Validation.describe(it)}"
                    )
                )
            }

            // onComplete runs after the outcome handler on both branches, so it is the last
            // handler called in each run.
            onComplete()
        }.onFailure {
            onFailure(it)
            onComplete()
        }
    }
}
