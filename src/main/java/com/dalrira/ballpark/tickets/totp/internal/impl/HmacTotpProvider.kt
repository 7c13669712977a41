/*
 * Holds an HMAC hash algorithm plus a code length and period, both narrowed to bytes.
 */
package com.dalrira.ballpark.tickets.totp.internal.impl

import com.dalrira.ballpark.tickets.totp.internal.HashAlgorithm

class HmacTotpProvider(
    val hashAlgorithm: HashAlgorithm,
    digits: Int,
    periodSeconds: Int,
) {

    val digits = digits.toByte()
    val periodSeconds = periodSeconds.toByte()
}
