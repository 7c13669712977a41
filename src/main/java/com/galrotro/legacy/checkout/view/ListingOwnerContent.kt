package com.galrotro.legacy.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.view.CheckoutListingOwnerComposables

internal class ListingOwnerContent(
    private val fragment: LegacyCheckoutFragment
) {

    @Composable
    fun Content() {
        // This line item is always drawn, and the props are passed on without an empty-state
        // check.
        CheckoutListingOwnerComposables.ListingOwnerLineItem(fragment.listingOwnerViewProps)
    }
}
