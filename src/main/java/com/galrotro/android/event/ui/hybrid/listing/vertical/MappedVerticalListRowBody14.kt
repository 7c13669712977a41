/*
 * Renders a listing row with a mark built from a parsed Uri and a label, with both flags false and
 * a no-op click handler.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel

@Composable
internal fun MappedVerticalListRowBody14() {
    val context = LocalContext.current
    // Uri.parse only turns the string into a Uri here; nothing is read from that path in this
    // function.
    val listingProps = previewProps(context)
        .copy(mark = ListingListItemViewModel.Mark(Uri.parse("nfl.png"), "NFL"))
    MappedVerticalListRowComposables.MappedVerticalListItem(listingProps, false, false) {}
}
