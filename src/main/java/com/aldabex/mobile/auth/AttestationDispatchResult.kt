package com.aldabex.mobile.auth

import android.util.Base64
import com.aldabex.mobile.common.network.NetworkResult
import org.json.JSONObject
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * The auth token and the certificate the server issued for the attested key. The JSON response
 * carries "token" and "certificate", the latter Base64 of DER. A failed request throws.
 */
internal class AttestationDispatchResult(result: NetworkResult) {
    val token: String
    val certificate: X509Certificate

    init {
        if (!result.isSuccessful) {
            throw UnableToSignCertificateRequest(result.error?.message ?: "status ${result.statusCode}")
        }
        val json = JSONObject(result.body ?: "")
        token = json.optString("token", "")
        val der = Base64.decode(json.getString("certificate"), Base64.DEFAULT)
        certificate = CertificateFactory.getInstance("X.509").generateCertificate(der.inputStream()) as X509Certificate
    }

    operator fun component1(): String = token

    operator fun component2(): X509Certificate = certificate
}
