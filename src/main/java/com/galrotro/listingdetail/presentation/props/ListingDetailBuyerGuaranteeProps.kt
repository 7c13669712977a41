/*
 * Carries the single click callback for the buyer guarantee callout.
 */
package com.galrotro.listingdetail.presentation.props

public data class ListingDetailBuyerGuaranteeProps(val onCalloutClicked: () -> Unit)
