package com.aldabex.mobile.auth

/**
 * A signed certificate request, Base64 of its DER encoding.
 */
internal class AttestationRequest(val certReq: String)
