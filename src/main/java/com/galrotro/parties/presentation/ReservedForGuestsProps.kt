/*
 * Sealed states for the guest-spot reservation input, each exposing the text to show as
 * reservedForGuests; only Valid also carries an integer count for the host.
 */
package com.galrotro.parties.presentation

sealed interface ReservedForGuestsProps {
    val reservedForGuests: String

    data class Valid(
        override val reservedForGuests: String,
        val reservedForHost: Int,
    ) : ReservedForGuestsProps

    data class High(override val reservedForGuests: String) : ReservedForGuestsProps
    data class Low(override val reservedForGuests: String) : ReservedForGuestsProps

    /**
     * A plain class rather than a data object, so equals makes all instances equal, hashCode stays
     * constant to match, and toString follows data-class formatting with the empty text.
     */
    class Invalid : ReservedForGuestsProps {
        override val reservedForGuests: String get() = ""

        override fun equals(other: Any?): Boolean = this === other || other is Invalid

        override fun hashCode(): Int = 0

        override fun toString(): String = "Invalid(reservedForGuests=)"
    }
}
