/*
 * Models the delivery info row as either hidden or displayed with an optional icon, in-hand date
 * and secondary label, a required primary label, and a more-info click handler.
 */
package com.galrotro.listingdetail.presentation.props

import java.util.Date

internal sealed interface ListingDetailDeliveryInfoRowProps {
    data object Hidden : ListingDetailDeliveryInfoRowProps

    data class Displayed(
        val iconUrl: String?,
        val inHandDate: Date?,
        val primaryLabel: String,
        val secondaryLabel: String?,
        val showMoreInfoIcon: Boolean,
        val onMoreInfoClicked: () -> Unit
    ) : ListingDetailDeliveryInfoRowProps

    companion object
}
