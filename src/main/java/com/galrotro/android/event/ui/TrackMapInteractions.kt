/*
 * Wires map state into a MapInteractionListingsTracker driven by map gesture interactions. It
 * hands the tracker the shown listings, a check for an active marker selection, and a counter that
 * counts only filtered listings. It also passes two reporting callbacks, one for a shown count and
 * one for the last unselected listings from the presentation. The tracker is started only after
 * every callback has been built.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.android.maps.view.SelectedMarkerListings
import com.galrotro.android.maps.view.ShownMapListings
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmEnumEventListingsShowMethod
import com.galrotro.android.event.analytics.visibleListingCount
import com.galrotro.android.listings.core.FilteredListings
import com.galrotro.android.maps.view.MapSelection
import kotlinx.coroutines.flow.StateFlow

/**
 * Tracks the listings shown after interactions with the map.
 */
internal suspend fun MapboxUiEventFragment.trackMapInteractions(
    event: Event,
) {
    val shownListings: StateFlow<ShownMapListings?> = mapState.shownListings
    // A null marker-listings value, a null selection and MapSelection.None all count as not
    // selected.
    val isSelected: () -> Boolean = { mapState.selectedMarkerListings.value?.selection.let { it != null && it != MapSelection.None } }
    // Only listings shown from the filtered listings are counted.
    val countOf: (ShownMapListings) -> Int? = { shown ->
        (shown.source as? FilteredListings)?.let { source ->
            visibleListingCount(shown, source.listings, isViewportApplied(event, source.listings))
        }
    }
    // Throws IllegalArgumentException if the fragment has no presentation, before any tracking
    // begins.
    val presentation: EventUiPresentation = requireNotNull(presentation)
    // Reads the presentation's last shown listings and unselected count at call time, and tracks
    // nothing while no listings have been shown yet.
    val trackListingShow: () -> Unit = {
        val lastListingCount = presentation.numUnselectedListings
        val lastVisibleShownListings = presentation.lastShownListings

        if (lastVisibleShownListings != null) {
            presentation.trackListingsShow(
                listings = lastVisibleShownListings,
                method = TsmEnumEventListingsShowMethod.MAP_INTERACTION,
                numUnselectedListings = lastListingCount,
            )
        }
    }
    val tracker = MapInteractionListingsTracker(
        shownListings = shownListings,
        isSelected = isSelected,
        countOf = countOf,
        trackShown = { count -> MapboxUiEventFragmentLambda2(this, 4).invoke(count) },
        trackUnselected = trackListingShow,
    )

    tracker.track(mapGestureState.interactions)
}
