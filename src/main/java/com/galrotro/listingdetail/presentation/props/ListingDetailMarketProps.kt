/*
 * The market section is either Hidden, with no data, or Displayed with an optional seller name and
 * three flags.
 */
package com.galrotro.listingdetail.presentation.props

internal sealed class ListingDetailMarketProps {
	object Hidden : ListingDetailMarketProps()

	data class Displayed(
		val sellerName: String?,
		val isPrimary: Boolean,
		val eligibleForPromo: Boolean,
		val isSgoEvent: Boolean,
	) : ListingDetailMarketProps()
}
