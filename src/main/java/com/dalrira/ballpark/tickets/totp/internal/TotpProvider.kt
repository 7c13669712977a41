package com.dalrira.ballpark.tickets.totp.internal

/**
 * Encapsulates time-based one-time password (TOTP) token data.
 */
internal sealed interface TotpProvider
