/*
 * Loads venue areas for each event emitted by the map data controller and passes each resulting
 * list to the matching collector. Because of flatMapConcat, each area load finishes before the
 * next event's load begins.
 */
package com.galrotro.android.event.ui

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx2.asFlow

internal suspend fun MapboxUiEventFragment.setupDisposables16() {
    mapDataController.event()
        .toObservable()
        .asFlow()
        .flatMapConcat { event ->
            if (event.hasLocalListings == true && event.venueConfigId != null && event.venueConfigId.toLong() > 0) {
                venueAreaController.loadVenueAreas(event.venueConfigId)
            } else {
                flowOf(emptyList())
            }
        }
        .collect(setupDisposables16Collector(this))
}
