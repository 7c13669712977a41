/*
 * Represents seat info as either absent or holding one text string.
 */
package com.galrotro.listingdetail.presentation.props

public sealed class SeatInfoProps {
    public object NoSeatInfo : SeatInfoProps()
    public data class WithSeatInfo(val seatInfo: String) : SeatInfoProps()

    public companion object
}
