/*
 * Acts as a job-manager dependency that tries to refresh authentication credentials first, but
 * isSatisfied returns true on every path, including thrown errors, so it never reports
 * unsatisfied. It authenticates only when attestation is enabled, userId and siteId are non-empty,
 * and either the stored certificate is missing or invalid or a required auth token is empty.
 */
package com.aldabex.mobile.auth

import com.aldabex.mobile.common.SDKLogger
import com.aldabex.mobile.common.ftrjobmanager.Dependable

internal class FTRAuthenticationDependency(
    val authenticator: FTRMobileAuthenticator,
    val authParams: AuthenticationParams,
    val keyStore: FTRAndroidKeyStore
) : Dependable {

    override fun getIdentifier(): String = "authentication_dependency"

    override suspend fun isSatisfied(params: MutableMap<String, Any?>): Boolean {
        try {
            if (!authenticator.isAttestationEnabled) return true
            if (authParams.userId.isNotEmpty() && authParams.siteId.isNotEmpty()) {
                val x509Certificate = keyStore.getCertificate()
                var isValidCertificate = false
                x509Certificate?.let {
                    isValidCertificate = Validation.isValid(x509Certificate)
                }
                var isAuthTokenSet = true
                if (authenticator.isAuthTokenEnabled) {
                    isAuthTokenSet = !authenticator.authToken.value.isNullOrEmpty()
                }
                // For example, a valid certificate with isAuthTokenEnabled false skips the network
                // call, but a valid certificate with an empty required token still authenticates.
                val credentialsValid = isValidCertificate && isAuthTokenSet
                if (credentialsValid){
                    return true
                }
                val authResult = authenticator.authenticate(authParams)
                // Failures are logged through SDKLogger and then ignored.
                authResult.onFailure {
                    SDKLogger.e(it, false)
                }
                if (authResult.isSuccess) {
                    val cert = authResult.getOrThrow()
                    if (!Validation.isValid(cert)) {
                        Validation.describe(cert)
                    }
                }
            }
        } catch (t: Throwable) {
            // We swallow any exception thrown here to be able to proceed without authentication.
        }
        return true
    }
}
