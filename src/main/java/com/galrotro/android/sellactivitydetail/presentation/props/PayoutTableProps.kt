package com.galrotro.android.sellactivitydetail.presentation.props

/**
 * Top-level props for payout/refund table component.
 *
 * Contains an optional info banner and rows to display in the table.
 */
data class PayoutTableProps(
    val infoBannerText: String?,
    val rows: List<ListingDetailRowProps>,
)
