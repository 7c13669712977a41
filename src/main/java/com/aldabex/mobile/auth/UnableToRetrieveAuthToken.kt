/*
 * Authentication error prefixing errorMessage, so "x" becomes "Unable to retrieve auth token: x".
 */
package com.aldabex.mobile.auth

data class UnableToRetrieveAuthToken(val errorMessage: String) :
    FTRMobileAuthenticationError("Unable to retrieve auth token: $errorMessage")
