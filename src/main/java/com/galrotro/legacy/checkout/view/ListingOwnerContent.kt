/*
 * Draws the listing owner line item from the fragment's props and composes nothing while those
 * props are null.
 */
package com.galrotro.legacy.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.view.CheckoutListingOwnerComposables

internal class ListingOwnerContent(
    private val fragment: LegacyCheckoutFragment
) {

    @Composable
    fun Content() {
        fragment.listingOwnerViewProps?.let { CheckoutListingOwnerComposables.ListingOwnerLineItem(it) }
    }
}
