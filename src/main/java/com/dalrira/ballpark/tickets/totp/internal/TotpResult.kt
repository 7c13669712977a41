/*
 * One TOTP code together with its start, generation and expiry times, in milliseconds.
 */
package com.dalrira.ballpark.tickets.totp.internal

data class TotpResult(
    val totpDigits: String,
    val startTimeMillis: Long,
    val generatedTimeMillis: Long,
    val expireTimeMillis: Long,
)
