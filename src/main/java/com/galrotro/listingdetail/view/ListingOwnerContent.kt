/*
 * Composes the listing-owner line item inside an AnimatedVisibilityScope receiver, but only when
 * the owner props are UserOwnsListing.
 */
package com.galrotro.listingdetail.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.galrotro.listingdetail.presentation.props.ListingDetailOwnerViewProps
import com.galrotro.listingdetail.presentation.props.ListingDetailProps

internal class ListingOwnerContent(
    private val props: ListingDetailOwnerViewProps,
    private val initialized: ListingDetailProps.Initialized,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        if (props is ListingDetailOwnerViewProps.UserOwnsListing) {
            // The line item is built from initialized.listingOwnerViewProps rather than from
            // props, so props only decides whether anything is drawn.
            ListingDetailListingOwnerComposables.ListingOwnerLineItem(initialized.listingOwnerViewProps)
        }
    }
}
