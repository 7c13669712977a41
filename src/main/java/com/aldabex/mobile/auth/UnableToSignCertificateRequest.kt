/*
 * Authentication error whose message is handed unchanged to the superclass constructor.
 */
package com.aldabex.mobile.auth

data class UnableToSignCertificateRequest(override val message: String) :
    FTRMobileAuthenticationError(message)
