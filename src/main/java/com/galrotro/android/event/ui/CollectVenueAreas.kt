package com.galrotro.android.event.ui

private suspend fun MapboxUiEventFragment.collectVenueAreas() {
    // Suspends until the venue areas flow completes or the calling coroutine is cancelled.
    mapDataController.venueAreas().collect(VenueAreasAssignmentCollector(this))
}
