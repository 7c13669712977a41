/*
 * Two singleton states telling whether the current user owns the listing.
 */
package com.galrotro.listingdetail.presentation.props

internal sealed interface ListingDetailOwnerViewProps {
	object UserDoesNotOwnListing : ListingDetailOwnerViewProps
	object UserOwnsListing : ListingDetailOwnerViewProps
}
