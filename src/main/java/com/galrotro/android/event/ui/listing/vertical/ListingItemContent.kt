/*
 * Composes one listing row, picking the unmapped or mapped layout and wiring its callbacks. A
 * click reports the row's listingId, and the fee callback exists only when itemization is shown
 * and a handler is given.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun LazyItemScope.ListingItemContent(
    items: List<EventListingListView.ListingItemProps>,
    index: Int,
    listings: EventListingListView.Props.Listings.AllListings,
    onShowFeeItemizationClicked: ((EventListingListView.ListingItemProps) -> Unit)?,
    onListingClickedListener: EventListingListView.OnListingClickedListener
) {
    // Throws if index is outside items.
    val props = items[index]
    val onShowFeeItemization: (() -> Unit)? =
        if (listings.showFeeItemization && onShowFeeItemizationClicked != null) {
            // Keyed on the handler and the row props, so recomposition reuses the same lambda
            // until either changes.
            remember(onShowFeeItemizationClicked, props) {
                { onShowFeeItemizationClicked.invoke(props) }
            }
        } else {
            null
        }

    // Unmapped rows only when no listing has a view-from-seat image
    val unmapped = listings.unmapped && listings.listings.all { it.viewFromSeatImage == null }

    // all() is true on an empty list, so an unmapped section with no listings gives unmapped rows,
    // while one image anywhere switches every row to mapped.
    if (unmapped) {
        UnmappedVerticalListRowComposables.UnmappedVerticalListItem(
            props = props,
            animate = false,
            onShowFeeItemizationClicked = onShowFeeItemization,
            onItemClicked = { onListingClickedListener.invoke(props.listingId) }
        )
    } else {
        MappedVerticalListRowComposables.MappedVerticalListItem(
            props = props,
            animate = false,
            onShowFeeItemizationClicked = onShowFeeItemization,
            onItemClicked = { onListingClickedListener.invoke(props.listingId) }
        )
    }
}
