/*
 * Keeps an attested EC key pair under the alias "m_aldabex_att_kp" and an issued certificate under
 * "m_aldabex_att_cert" in a key store obtained lazily from AndroidKeyStoreProvider on first use.
 * The companion generates the key pair in "AndroidKeyStore", binding a server challenge into its
 * attestation. The instance methods read that chain and certificate, or delete both entries. The
 * attestation chain is read from the key pair alias, so the key pair must be generated before
 * getAttestationChain is called.
 */
package com.aldabex.mobile.auth

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.cert.X509Certificate
import java.security.spec.ECGenParameterSpec

internal class FTRAndroidKeyStore {
    internal val keyStore = lazy(AndroidKeyStoreProvider)

    internal fun getAttestationChain(): CertificateChain = keyStore
        .value
        .getCertificateChain("m_aldabex_att_kp")
        .toList()
        .filterIsInstance<X509Certificate>()
        .map { x509 -> CertificateHelper.wrap(x509) }
        .let { result -> CertificateChain(result) }

    /**
     * Any failure is swallowed; if deleting the certificate throws, the key pair entry is left in
     * place.
     */
    internal fun cleanup() {
        runCatching {
            val ks = keyStore.value
            ks.deleteEntry("m_aldabex_att_cert")
            ks.deleteEntry("m_aldabex_att_kp")
        }
    }

    /**
     * Yields null when the entry is absent, is not an X509Certificate, or the store throws.
     */
    internal fun getCertificate(): X509Certificate? = try {
        keyStore.value.getCertificate("m_aldabex_att_cert") as? X509Certificate
    } catch (e: Throwable) {
        null
    }

    internal companion object {
        /**
         * On failure with numOfRetries above zero, generation is retried with numOfRetries minus
         * one and without device properties, so 1 gives at most two attempts; at zero the error is
         * rethrown.
         */
        internal fun createAttestedKeyPair(
            numOfRetries: Int,
            challenge: ByteArray,
            shouldAddPropertyAttestation: Boolean
        ): KeyPair {
            val keyPairGenerator: KeyPairGenerator = run {
                KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")
            }
            val purpose = KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
            val parameterSpec: KeyGenParameterSpec.Builder = run {
                KeyGenParameterSpec.Builder("m_aldabex_att_kp", purpose)
                    .apply {
                        setDigests(KeyProperties.DIGEST_SHA256)
                        setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                    }
            }
            val sdkVersion = Build.VERSION.SDK_INT

            parameterSpec.setAttestationChallenge(challenge)

            // Device-properties attestation is requested only on API level S and above.
            if (shouldAddPropertyAttestation && sdkVersion >= Build.VERSION_CODES.S) {
                // Include device properties in the attestation
                parameterSpec.setDevicePropertiesAttestationIncluded(true)
            }
            return runCatching {
                keyPairGenerator.apply { initialize(parameterSpec.build()) }.generateKeyPair()
            }.getOrElse { e ->
                when {
                    numOfRetries <= 0 -> throw e
                    else -> createAttestedKeyPair(
                        numOfRetries - 1,
                        challenge = challenge,
                        shouldAddPropertyAttestation = false
                    )
                }
            }
        }
    }
}
