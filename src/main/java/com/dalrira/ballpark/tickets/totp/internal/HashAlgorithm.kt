package com.dalrira.ballpark.tickets.totp.internal

/**
 * The names complete the JCA HMAC names: "Hmac" + SHA512 gives HmacSHA512.
 */
enum class HashAlgorithm {
    SHA1, SHA256, SHA512
}
