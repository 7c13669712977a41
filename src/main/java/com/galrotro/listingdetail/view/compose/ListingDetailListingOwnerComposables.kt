/*
 * Lays out a listing's owner line as a column holding an animated section that is visible only
 * when the props are the UserOwnsListing case and that animates out for any other case.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.galrotro.listingdetail.presentation.props.ListingDetailOwnerViewProps

internal object ListingDetailListingOwnerComposables {
    @Composable
    fun ListingOwnerLineItem(props: ListingDetailOwnerViewProps) {
        Column {
            AnimatedVisibility(
                visible = props is ListingDetailOwnerViewProps.UserOwnsListing
            ) {

            }
        }
    }
}
