/*
 * Renders a listing row carrying exactly one seat feature, VerifiedResale, with both flags false
 * and a no-op click handler.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel

@Composable
internal fun MappedVerticalListRowBody13() {
    val context = LocalContext.current
    // listOf with one element replaces the whole seatFeatures list from previewProps rather than
    // adding to it.
    val listingProps = previewProps(context)
        .copy(seatFeatures = listOf(ListingListItemViewModel.SeatFeature.VerifiedResale))
    MappedVerticalListRowComposables.MappedVerticalListItem(listingProps, false, false) {}
}
