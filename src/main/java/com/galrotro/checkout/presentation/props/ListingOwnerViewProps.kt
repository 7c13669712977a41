/*
 * Two states telling checkout whether the current user owns the listing.
 */
package com.galrotro.checkout.presentation.props

internal sealed interface ListingOwnerViewProps {
    object UserOwnsListing : ListingOwnerViewProps
    object UserDoesNotOwnListing : ListingOwnerViewProps
}
