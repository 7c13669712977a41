/*
 * Flow collector that sets the map-loaded flag to true on any emitted viewport listings and
 * ignores the value itself.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.MutableState
import com.galrotro.android.maps.view.ViewportListings
import kotlinx.coroutines.flow.FlowCollector

internal class MapLoadedCollector(
    private val isMapLoaded: MutableState<Boolean>,
) : FlowCollector<ViewportListings> {

    override suspend fun emit(value: ViewportListings) {
        isMapLoaded.value = true
    }
}
