/*
 * Logs an info message under the MapEvents tag for each map idle event collected, ignoring the
 * event's contents.
 */
package com.galrotro.android.maps.view

import com.mapbox.maps.MapIdle
import com.galrotro.android.contract.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class MapIdleCollector<T>(
    private val logger: Logger
) : FlowCollector<MapIdle> {

    override suspend fun emit(value: MapIdle) {
        logger.i(TAG, "Map idle")
    }

    companion object {

        private const val TAG = "MapEvents"
    }
}
