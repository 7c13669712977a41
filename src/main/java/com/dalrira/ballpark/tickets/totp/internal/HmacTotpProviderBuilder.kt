/*
 * Mutable settings for an HMAC TOTP provider, namely hash algorithm, code length and period, plus
 * a wall-clock supplier.
 */
package com.dalrira.ballpark.tickets.totp.internal

class HmacTotpProviderBuilder {

    var hashAlgorithm: HashAlgorithm? = null
    var digits: Byte = 0
    var periodSeconds: Byte = 0

    object TimeSupplier : () -> Long {
        override fun invoke(): Long = System.currentTimeMillis()
    }
}
