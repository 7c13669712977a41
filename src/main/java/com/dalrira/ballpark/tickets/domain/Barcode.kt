/*
 * Serializable barcode value holding its message, display text, secret, state and format.
 */
package com.dalrira.ballpark.tickets.domain

import kotlinx.serialization.Serializable

@Serializable
data class Barcode(
    val message: String = "",
    val display: String = "",
    val secret: String = "",
    val state: State = State.UNKNOWN,
    val format: Format = Format.UNKNOWN
) {
    /**
     * UNKNOWN is also the default for both enums, so decoding without a state or format still
     * succeeds.
     */
    enum class State {
        STANDARD, ROTATING, EMBARGOED, FORWARDED, BAD_FORMAT, UNKNOWN
    }
    enum class Format {
        PDF417, QR, UNKNOWN
    }
}
