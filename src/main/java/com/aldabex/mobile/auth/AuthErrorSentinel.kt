package com.aldabex.mobile.auth

/**
 * Thrown when the server refuses the stored certificate: the credentials are discarded and the
 * attempt is not retried.
 */
object AuthErrorSentinel : Throwable("Certificate rejected by the authentication server")
