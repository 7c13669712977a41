/*
 * Picks the composable to show by matching the concrete type of props. The options are a loading
 * placeholder, a retry screen, an expired-event screen, one of the two listing lists, or one of
 * several empty states. Every branch that renders something receives isEnabled, along with
 * callbacks read from the matched props. Padding, list state, click handler and spacing go only to
 * the two list branches. trustSignalProps and isCompact go only to the all-listings list.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.galrotro.android.event.ui.listing.vertical.EventListingsList.Props

/**
 * Content of VerticalListingsList, showing the composable that matches the current props
 *
 */
private class VerticalListingsListContent(
    private val props: EventListingsList.Props,
    private val isEnabled: Boolean,
    private val values: PaddingValues,
    private val state: LazyListState,
    private val onClick: (EventListingsList.ListingClickParams) -> Unit,
    private val trustSignalProps: EventListingsList.VerifiedByGalroTroTrustSignalProps,
    private val spacing: Dp,
    private val isCompact: Boolean
) {
    @Composable
    operator fun invoke() {
        // Because props is a private val, it is smart-cast in each branch, which lets each branch
        // read its own fields such as retryCallback or performerName.
        when (props) {
            is Props.Loading.AllListingsLoading -> {
                // Full loading
                EventListingsList.AllListingsLoading(isEnabled = isEnabled)
            }

            is Props.Loading.SelectedMarkerListingsLoading -> {
                // Selected marker loading
                EventListingsList.SelectedMarkerListingsLoading(isEnabled = isEnabled)
            }

            is Props.RetriableFailure -> {
                // These arguments are positional, so their order must match the parameter order of
                // RetriableFailure.
                EventListingsList.RetriableFailure(isEnabled, props.retryCallback)
            }

            is Props.EventExpired -> {
                EventListingsList.EventExpired(
                    performerName = props.performerName,
                    onMoreEventsClicked = props.onMoreEventsClicked,
                    isEnabled = isEnabled
                )
            }

            is Props.Listings.AllListings -> {
                // this.props is already smart-cast to AllListings here, so it is passed directly
                // as the listings argument.
                EventListingsList.AllListings(
                    listings = this.props,
                    values = values,
                    state = state,
                    onClick = onClick,
                    trustSignalProps = trustSignalProps,
                    isEnabled = isEnabled,
                    spacing = spacing,
                    isCompact = isCompact,
                )
            }

            is Props.Listings.SelectedMarkerListings -> {
                // The selected-marker list receives neither trustSignalProps nor isCompact.
                EventListingsList.SelectedMarkerListings(
                    listings = this.props,
                    values = values,
                    state = state,
                    onClick = onClick,
                    isEnabled = isEnabled,
                    spacing = spacing,
                )
            }

            is Props.NoListings.FiltersHasNoListings -> {
                EventListingsList.FiltersHasNoListings(
                    props.onClearFiltersClicked,
                    isEnabled = isEnabled,
                )
            }

            is Props.NoListings.ViewportHasNoListings -> {
                EventListingsList.ViewportHasNoListings(
                    isEnabled = isEnabled,
                    resetZoom = props.resetZoom
                )
            }

            is Props.NoListings.RowOrSectionHasNoListings -> {
                // A row or section with no listings reuses the selected-marker empty state, which
                // offers both clearing filters and clearing the marker.
                EventListingsList.SelectedMarkerHasNoListings(
                    isEnabled = isEnabled,
                    clearFilters = props.clearFilters,
                    clearSelectedMarker = props.clearSelectedMarker,
                )
            }

            is Props.NoListings.VenueAreaHasNoListings -> {
                EventListingsList.VenueAreaHasNoListings(
                    isEnabled = isEnabled,
                    clearFilters = props.clearFilters,
                    viewAllAreas = props.viewAllAreas
                )
            }

            is Props.NoListings.EventHasNoListings -> {
                EventListingsList.EventHasNoListings(
                    isTracking = props.isTracking,
                    trackEventCallback = props.trackEventCallback,
                    supportsAccessCodes = props.supportsAccessCodes,
                    isAccessCodeApplied = props.isAccessCodeApplied,
                    isEnabled = isEnabled,
                    onShowAccessCodeModalClicked = props.onShowAccessCodeModalClicked
                )
            }
            // WebRemediation is matched by equality rather than by type, and it renders nothing at
            // all.
            Props.NoListings.WebRemediation -> { /* no-op */
            }
        }
    }
}
