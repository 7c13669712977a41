package com.aldabex.mobile.auth

import android.util.Base64
import java.security.cert.X509Certificate

internal object CertificateHelper {
    /** Base64 of the DER encoding, on one line. */
    fun encode(certificate: X509Certificate): String =
        Base64.encodeToString(certificate.encoded, Base64.NO_WRAP)

    /** As [encode], or null when the certificate cannot be encoded. */
    fun wrap(certificate: X509Certificate): String? = runCatching { encode(certificate) }.getOrNull()
}
