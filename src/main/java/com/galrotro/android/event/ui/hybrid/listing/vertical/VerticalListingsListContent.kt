/*
 * Chooses what the vertical listings list shows by matching the runtime subtype of the props, and
 * draws it inside a Surface with rounded top corners. The Surface also joins Compose nested
 * scrolling to the hosting View, so drags there move the list. Loading states get no input, and
 * failure and empty states get only the callbacks and values copied from their own props. The
 * shared LazyListState and the listing click listener go only to the two listings branches.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource

/**
 * Used to render the entire contents of the root list - this is displayed in a Surface which allows
 * the vertical listings list to be scrolled via touch targets outside the actual LazyColumn.
 */
@Composable
internal fun ListingsList(
    props: HybridVerticalListingListView.Props,
    onListingClickedListener: HybridVerticalListingListView.OnListingClickedListener,
    listState: LazyListState,
) {
        // Connects nested scrolling of the Compose list with the hosting View hierarchy
        val view = LocalView.current
        // Created from the current View and remembered across recompositions, this connection lets
        // the Compose content take part in the nested scrolling of the View parents that host it.
        val nestedScrollInterop =
            rememberNestedScrollInteropConnection(view)
        // Both top corners use the same dimension resource and the bottom corners keep no
        // rounding; the clip applies to everything drawn inside the Surface.
        Surface(
            modifier =
                Modifier
                    .nestedScroll(nestedScrollInterop)
                    .clip(
                        shape =
                            RoundedCornerShape(
                                topStart = dimensionResource(id = 2131166040),
                                topEnd = dimensionResource(id = 2131166040),
                            ),
                    ),
        ) {
            // Each props subtype maps to exactly one composable here, so a new subtype needs its
            // own branch to show anything.
            when (props) {
                is HybridVerticalListingListView.Props.Loading.AllListingsLoading -> {
                    // Covers loading of the whole list; loading of the selected marker's listings
                    // has a separate placeholder below.
                    ComposeVerticalListingsList.AllListingsLoading()
                }

                is HybridVerticalListingListView.Props.Loading.SelectedMarkerListingsLoading -> {
                    ComposeVerticalListingsList.SelectedMarkerListingsLoading()
                }

                is HybridVerticalListingListView.Props.RetriableFailure -> {
                    // The retry callback comes from the failure props unchanged, so whatever retry
                    // those props supply runs on tap.
                    ComposeVerticalListingsList.RetriableFailure(
                        retryCallback = props.retryCallback,
                    )
                }

                is HybridVerticalListingListView.Props.EventExpired -> {
                    ComposeVerticalListingsList.EventExpired(
                        performerName = props.performerName,
                        onMoreEventsClicked = props.onMoreEventsClicked,
                    )
                }

                is HybridVerticalListingListView.Props.Listings.AllListings -> {
                    // This branch and the selected-marker branch below receive the same listState,
                    // so both views share one scroll state object.
                    ComposeVerticalListingsList.AllListings(
                        props = props,
                        listState = listState,
                        onListingClickedListener = onListingClickedListener,
                    )
                }

                is HybridVerticalListingListView.Props.Listings.SelectedMarkerListings -> {
                    ComposeVerticalListingsList.SelectedMarkerListings(
                        props = props,
                        listState = listState,
                        onListingClickedListener = onListingClickedListener,
                    )
                }

                is HybridVerticalListingListView.Props.NoListings.FiltersHasNoListings -> {
                    ComposeVerticalListingsList.FiltersHasNoListings(
                        onClearFiltersClicked = props.onClearFiltersClicked,
                    )
                }

                is HybridVerticalListingListView.Props.NoListings.ViewportHasNoListings -> {
                    // The props' resetZoom callback is what runs when the zoom-out action is
                    // clicked.
                    ComposeVerticalListingsList.ViewportHasNoListings(
                        onZoomOutClicked = props.resetZoom,
                    )
                }

                is HybridVerticalListingListView.Props.NoListings.RowOrSectionHasNoListings -> {
                    // A row or section with no listings renders the selected-marker empty state,
                    // wiring clearSelectedMarker to its clearSelectedListings action alongside
                    // clearFilters.
                    ComposeVerticalListingsList.SelectedMarkerHasNoListings(
                        clearFilters = props.clearFilters,
                        clearSelectedListings = props.clearSelectedMarker,
                    )
                }

                is HybridVerticalListingListView.Props.NoListings.EventHasNoListings -> {
                    // All five tracking and access-code values are forwarded as they stand,
                    // leaving the choice of which actions to show to EventHasNoListings.
                    ComposeVerticalListingsList.EventHasNoListings(
                        isTracking = props.isTracking,
                        trackEventCallback = props.trackEventCallback,
                        supportsAccessCodes = props.supportsAccessCodes,
                        isAccessCodeApplied = props.isAccessCodeApplied,
                        onShowAccessCodeModalClicked = props.onShowAccessCodeModalClicked,
                    )
                }
            }
        }
    }
