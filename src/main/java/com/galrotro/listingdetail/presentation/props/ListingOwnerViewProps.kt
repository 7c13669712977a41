/*
 * A two-state flag telling the view whether the current user owns the listing.
 */
package com.galrotro.listingdetail.presentation.props

sealed interface ListingOwnerViewProps {
    object UserDoesNotOwnListing : ListingOwnerViewProps
    object UserOwnsListing : ListingOwnerViewProps
}
