/*
 * Models the seat-info section as either Displayed with its text or Hidden.
 */
package com.galrotro.listingdetail.presentation.props

public sealed class ListingDetailSeatInfoProps {
    public data class Displayed(
        val seatInfo: String,
    ) : ListingDetailSeatInfoProps()

    public object Hidden : ListingDetailSeatInfoProps()
}
