/*
 * Shows the owner line item only while the props are UserOwnsListing, and AnimatedVisibility
 * animates it in and out when that changes; for any other ListingDetailOwnerViewProps the column
 * stays empty.
 */
package com.galrotro.listingdetail.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galrotro.listingdetail.presentation.props.ListingDetailOwnerViewProps
import com.galrotro.listingdetail.presentation.props.ListingDetailOwnerViewProps.UserOwnsListing

internal object ListingDetailListingOwnerComposables {
    @Composable
    fun ListingOwnerLineItem(props: ListingDetailOwnerViewProps) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            AnimatedVisibility(visible = props is UserOwnsListing) {
                listingOwnerLambda1()
            }
        }
    }
}
