package com.aldabex.mobile.auth

import java.security.cert.X509Certificate

internal object Validation {
    /** True while the current time lies within the certificate's validity period. */
    fun isValid(certificate: X509Certificate): Boolean = runCatching { certificate.checkValidity() }.isSuccess

    fun describe(certificate: X509Certificate): String =
        "subject=${certificate.subjectX500Principal.name}, notBefore=${certificate.notBefore}, notAfter=${certificate.notAfter}"
}
