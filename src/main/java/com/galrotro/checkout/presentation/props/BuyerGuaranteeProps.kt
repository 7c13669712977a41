/*
 * Holds the click handler for the buyer guarantee's more-info action.
 */
package com.galrotro.checkout.presentation.props

data class BuyerGuaranteeProps(
    val onMoreInfoClicked: () -> Unit
)
