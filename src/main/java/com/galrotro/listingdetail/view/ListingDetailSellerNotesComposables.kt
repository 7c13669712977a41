package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import com.galrotro.listingdetail.presentation.props.ListingDetailSellerNotesProps

/**
 * One preview per Displayed variant, so venue and seller notes render side by side.
 */
private val previewVenueNotes: @Composable () -> Unit = {
    ListingDetailSellerNotesComposables.SellerNotesLineItem(
        props = ListingDetailSellerNotesProps.Displayed.VenueNotes("These are notes from the venue"),
    )
}

private val previewSellerNotes: @Composable () -> Unit = {
    ListingDetailSellerNotesComposables.SellerNotesLineItem(
        props = ListingDetailSellerNotesProps.Displayed.SellerNotes("These are notes from the seller"),
    )
}
