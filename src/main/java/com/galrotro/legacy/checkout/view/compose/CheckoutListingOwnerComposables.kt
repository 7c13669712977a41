/*
 * Lays out the listing-owner row at checkout as a column stacked from the top and aligned to the
 * start edge. Its animated part is shown only when the props are UserOwnsListing.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.galrotro.listingdetail.presentation.props.ListingDetailOwnerViewProps

public object CheckoutListingOwnerComposables {

    @Composable
    internal fun ListingOwnerLineItem(
        props: ListingDetailOwnerViewProps
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Visibility depends only on the runtime type of props, so every other owner variant
            // keeps this block hidden.
            AnimatedVisibility(visible = props is ListingDetailOwnerViewProps.UserOwnsListing) {
            }
        }
    }
}
