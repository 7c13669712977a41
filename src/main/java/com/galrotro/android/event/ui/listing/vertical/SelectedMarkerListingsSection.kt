/*
 * Holds a selected marker's listings, the list scroll state and the click callbacks as a
 * composable function object, so the section can be stored and passed as a value. Invoking it
 * renders ComposeVerticalListingsList.SelectedMarkerListings with the stored arguments, unchanged.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

internal class SelectedMarkerListingsSection(
    private val props: EventListingListView.Props.Listings.SelectedMarkerListings,
    private val listState: LazyListState,
    private val onShowFeeItemizationClicked: ((EventListingListView.ListingItemProps) -> Unit)?,
    private val onListingClickedListener: EventListingListView.OnListingClickedListener,
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ComposeVerticalListingsList.SelectedMarkerListings(
            props = props,
            listState = listState,
            onShowFeeItemizationClicked = onShowFeeItemizationClicked,
            onListingClickedListener = onListingClickedListener,
        )
    }
}
