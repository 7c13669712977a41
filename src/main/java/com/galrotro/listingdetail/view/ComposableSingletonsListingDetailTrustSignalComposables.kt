package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable

import com.galrotro.listingdetail.presentation.props.ListingDetailTrustSignalProps

internal object ComposableSingletonsListingDetailTrustSignalComposables {
    val `lambda-1` = @Composable {
            // Empty image URL with a fixed title, so only the title text carries content.
            ListingDetailTrustSignalComposables.TrustSignal(props = ListingDetailTrustSignalProps.Displayed(imageUrl = "", title = "Official Ticket Marketplace"))
    
        }
}
