package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import com.galrotro.checkout.presentation.props.CheckoutProps
import com.galrotro.checkout.presentation.props.ListingOwnerViewProps

// Shows the listing owner line item only when the user owns the listing.
internal class ListingOwnerLineItemSlot(
    private val input: ListingOwnerViewProps,
    private val propsInlined: CheckoutProps.Initialized,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override operator fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val inputScopedValue = input
        // The check is on input, but the line item is drawn from the listing owner props held in
        // propsInlined. Any other owner state draws nothing.
        if (inputScopedValue is ListingOwnerViewProps.UserOwnsListing) {
            CheckoutListingOwnerComposables.ListingOwnerLineItem(
                propsInlined.listingOwnerViewProps,
                composer,
                56
            )
        }
    }
}
