package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.CheckoutProps
import com.galrotro.checkout.presentation.props.ListingOwnerViewProps

// Shows the listing owner line item only when the user owns the listing.
@Composable
internal fun listingOwnerViewContent(input: ListingOwnerViewProps, props: CheckoutProps.Initialized) {
    val inputScopedValue = input
    // The check is on input, but the line item is drawn from the listing owner props held in
    // props. Any other owner state draws nothing.
    if (inputScopedValue is ListingOwnerViewProps.UserOwnsListing) {
        CheckoutListingOwnerComposables.ListingOwnerLineItem(
            props.listingOwnerViewProps
        )
    }
}
