package com.galrotro.android.event.ui

import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.android.maps.view.SelectedMarkerListings
import com.galrotro.android.maps.view.ShownMapListings
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmEnumEventListingsShowMethod
import kotlinx.coroutines.flow.Flow

/**
 * Tracks the listings shown after interactions with the map.
 */
internal suspend fun MapboxUiEventFragment.trackMapInteractions(
    event: Event,
) {
    val shownListings: Flow<ShownMapListings?> = mapState.shownListings
    val useEventViewMode: () -> Boolean = ::useEventViewMode
    val analyticsAdaptor: EventStateAnalyticsAdaptor = eventAnalyticsAdaptor(event)
    // The current selection is read on every call rather than captured now, so the tracker always
    // sees the latest markers.
    val getSelectedMarkerListings: () -> SelectedMarkerListings = { mapState.selectedMarkerListings.value }
    val presentation: EventUiPresentation = presentation
    // The presentation is captured once, but its listing count and last shown listings are read
    // each time the lambda runs, not at setup.
    val trackListingShow: () -> Unit = {
        val lastListingCount = presentation.numUnselectedListings
        val lastVisibleShownListings = presentation.lastShownListings

        if (lastVisibleShownListings != null) {
            // A null lastShownListings means nothing has been shown yet, so no show is tracked.
            presentation.trackListingsShow(
                listings = lastVisibleShownListings,
                method = TsmEnumEventListingsShowMethod.MAP_INTERACTION,
                topListingCount = lastListingCount,
            )
        }
    }
    val tracker = MapInteractionListingsTracker(
        shownListings = shownListings,
        useEventViewMode = useEventViewMode,
        analyticsAdaptor = analyticsAdaptor,
        getSelectedMarkerListings = getSelectedMarkerListings,
        trackListingShow = trackListingShow,
    )

    // Suspends while the gesture interactions are being tracked.
    tracker.track(mapGestureState.interactions)
}
