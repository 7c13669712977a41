/*
 * Bundles the detail sections: header, tracker and listing details are required, while the payout
 * table and bottom button may be null.
 */
package com.galrotro.android.sellactivitydetail.presentation.props

internal data class SellActivityDetailContentProps(
    val header: EventHeaderProps,
    val statusTracker: StatusTrackerProps,
    val listingDetails: ListingDetailsTableProps,
    val payoutTable: PayoutTableProps?,
    val bottomButton: ButtonProps?,
)
