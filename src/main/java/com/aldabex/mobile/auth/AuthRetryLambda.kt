package com.aldabex.mobile.auth

import com.aldabex.mobile.common.SDKLogger
import java.security.cert.X509Certificate
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Performs retry logic for authentication with timeout handling
 */
internal suspend fun FTRMobileAuthenticator.retryAuthentication(
    config: AuthenticationParams
): Result<X509Certificate> {
    var attempt = 0
    // Null means no outcome yet. If timeoutRetryCount is 0, or every attempt yields null, the
    // generic failure below is returned.
    var result: Result<X509Certificate>? = null

    // Each attempt is bounded by the challenge TTL; a null result leads to another attempt
    while (attempt < timeoutRetryCount && result == null) {
        attempt++
        result = withTimeoutOrNull(challengeTTLMillis) {
            try {
                // Check if attestation is enabled
                if (!isAttestationEnabled) {
                    throw FTRMobileAuthenticationError.AttestationDisabled
                }

                // Check if we have a valid persisted certificate
                val existingCert = keysStore.getCertificate()
                if (existingCert != null && Validation.isValid(existingCert)) {
                    // If we have a valid cert, try to fetch auth token if enabled
                    if (isAuthTokenEnabled) {
                        val cachedToken = authToken.value
                        // A token is fetched only when none is cached. Ordinary fetch failures are
                        // logged and the valid certificate is still returned.
                        if (cachedToken.isNullOrEmpty()) {
                            // Try to fetch auth token with existing certificate
                            runCatching {
                                authServerClient.fetchAuthToken(config.userId, config.siteId, existingCert)
                            }.onFailure { error ->
                                if (error == AuthErrorSentinel) {
                                    // This goes to the general catch below, which also deletes the
                                    // stored certificate and ends the loop with a failure.
                                    throw error // Throw sentinel to stop retrying
                                } else {
                                    // Regular failure - log but continue with cert only
                                    SDKLogger.e(error, true)
                                }
                            }.onSuccess { token ->
                                authToken.setValue(token.token)
                            }
                        }
                    }
                    return@withTimeoutOrNull Result.success(existingCert)
                }

                // Need to perform new attestation flow
                // 1. Fetch attestation challenge
                val attestChallenge = authServerClient.fetchAttestationChallenge(
                    config.userId,
                    config.siteId
                )
                // An empty challenge fails at once through the general catch; it is not retried.
                if (attestChallenge.challenge.isEmpty()) {
                    throw UnableToRetrieveAttestationChallenge("Unable to retrieve attestation challenge")
                }

                // 2. Create attested key pair with the challenge
                val keypair = FTRAndroidKeyStore.createAttestedKeyPair(
                    numOfRetries = 1,
                    challenge = attestChallenge.challenge.toByteArray(Charsets.UTF_8),
                    shouldAddPropertyAttestation = true
                )

                // 3. Get the attestation chain
                val attestationCertChain = keysStore.getAttestationChain()

                // 4. Create and sign CSR with platform claims
                val csr = CsrBuilder().apply {
                    // The CSR subject carries only the user id as common name. The new key pair,
                    // created with one retry that omits device properties, signs it.
                    encodeSubject(SubjectName(config.userId))
                    this.keyPair = keypair
                    extensions = listOf(
                        PlatformClaim(),
                        DeviceInfoClaim(),
                        SecurityLevelClaim()
                    )
                    version = 3
                }
                val signedCSR = csr.build()

                // 5. Dispatch attestation
                val (newAttestationToken, newAttestationCertificate) = authServerClient.dispatchAttestation(
                    config.userId,
                    config.siteId,
                    certificateRequest = signedCSR,
                    certificateChain = attestationCertChain
                )

                // 6. Save the attestation result
                keysStore
                    .keyStore
                    .value
                    .setCertificateEntry("m_aldabex_att_cert", newAttestationCertificate)

                // 7. Optionally store the auth token
                if (isAuthTokenEnabled) {
                    // The certificate is persisted whether or not tokens are enabled; the token is
                    // kept only when enabled.
                    authToken.setValue(newAttestationToken)
                }

                return@withTimeoutOrNull Result.success(newAttestationCertificate)
            } catch (e: TimeoutCancellationException) {
                // Clearing the key pair and certificate makes the next attempt start a fresh
                // attestation instead of reusing partial state.
                SDKLogger.e(e, true)
                keysStore.cleanup()

                // Retry on timeout, unless we've reached max attempts
                if (attempt >= timeoutRetryCount) {
                    Result.failure<X509Certificate>(e)
                } else {
                    null
                }
            } catch (e: Throwable) {
                // Non-timeout errors end the loop on this attempt. Cleanup removes the stored key
                // pair and certificate, including one that was valid before.
                keysStore.cleanup()

                // For non-timeout errors, don't retry
                Result.failure<X509Certificate>(e)
            }
        }
    }

    // If we exhausted all retries
    return result ?: Result.failure(Throwable("Authentication failed"))
}
