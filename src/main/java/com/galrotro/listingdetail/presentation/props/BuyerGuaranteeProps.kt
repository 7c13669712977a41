/*
 * Carries the single callback run by the buyer guarantee's more-info action.
 */
package com.galrotro.listingdetail.presentation.props

public data class BuyerGuaranteeProps(
    val onMoreInfoClicked: () -> Unit,
) {
    internal companion object
}
