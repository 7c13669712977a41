/*
 * Flow collector that logs "Map loaded" at info level under the MapEvents tag for each emission;
 * LogMapLoadedEvents feeds it.
 */
package com.galrotro.android.maps.view

import com.mapbox.maps.MapLoaded
import com.galrotro.android.contract.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class MapLoadedCollector<T>(
    private val logger: Logger
) : FlowCollector<MapLoaded> {

    override suspend fun emit(value: MapLoaded) {
        logger.i(TAG, "Map loaded")
    }

    companion object {

        private const val TAG = "MapEvents"
    }
}
