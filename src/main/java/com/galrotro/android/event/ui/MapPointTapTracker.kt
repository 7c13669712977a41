/*
 * Reports each map tap to the fragment's tracking call.
 */
package com.galrotro.android.event.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MapPointTapTracker(
    private val fragment: MapboxUiEventFragment
) {

    suspend fun run(scope: CoroutineScope) {
        fragment.mapGestureState.taps.collect { selectedMarkerListings ->
            scope.launch {
                fragment.trackMapPointTapped(selectedMarkerListings)
            }
        }
    }
}
