package com.galrotro.android.sellactivitydetail.presentation.props

/**
 * Top-level props for listing details table component.
 *
 * Contains all rows to display in the table.
 *
 * Example usage:
 *
 * ListingDetailsTableProps(rows = listOf(
 *     ListingDetailRowProps.SimpleText(
 *         label = "Sold tickets:",
 *         value = "14 Orders"
 *     ),
 *     ListingDetailRowProps.SimpleText(
 *         label = "Delivery:",
 *         value = "Phone"
 *     )
 * ))
 */
data class ListingDetailsTableProps(
    val rows: List<ListingDetailRowProps>,
)
