package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable

import com.galrotro.listingdetail.presentation.props.ListingDetailTrustSignalProps

internal object ComposableSingletonsListingDetailTrustSignalComposables {
    val `lambda-1` = @Composable {
            // Empty seller name with a fixed label, so only the label text carries content.
            ListingDetailTrustSignalComposables.TrustSignal(props = ListingDetailTrustSignalProps.Displayed(sellerName = "", sellerNameLabel = "Official Ticket Marketplace"))
    
        }
}
