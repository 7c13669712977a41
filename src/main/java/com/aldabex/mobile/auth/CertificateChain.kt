package com.aldabex.mobile.auth

/**
 * The attestation certificates, leaf first, each Base64 of its DER encoding; null for one that
 * could not be encoded.
 */
internal class CertificateChain(val certificates: List<String?>)
