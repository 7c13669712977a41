/*
 * Authentication error whose message property passes the given text through unchanged.
 */
package com.aldabex.mobile.auth

data class UnableToRetrieveAttestationChallenge(override val message: String) : FTRMobileAuthenticationError(message)
