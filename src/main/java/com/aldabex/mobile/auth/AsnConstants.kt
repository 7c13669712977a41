/*
 * Precomputes, once on first use, the DER-encoded object identifiers, each with tag and length;
 * the signature one sits inside a SEQUENCE.
 */
package com.aldabex.mobile.auth

internal object AsnConstants {
    /** id-at-commonName, 2.5.4.3. */
    val subjectNameOid: ByteArray = Asn1Encoder.oid("2.5.4.3")

    /** AlgorithmIdentifier SEQUENCE of ecdsa-with-SHA256, 1.2.840.10045.4.3.2. */
    val signatureAlgorithmOid: ByteArray = Asn1Encoder.tlv(0x30, Asn1Encoder.oid("1.2.840.10045.4.3.2"))

    /** PKCS#9 extensionRequest, 1.2.840.113549.1.9.14. */
    val extensionRequestOid: ByteArray = Asn1Encoder.oid("1.2.840.113549.1.9.14")
}
