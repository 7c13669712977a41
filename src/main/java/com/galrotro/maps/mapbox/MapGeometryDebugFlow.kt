/*
 * Flow wrapper that routes every collection of the upstream geometry flow through the debug
 * collector.
 */
package com.galrotro.maps.mapbox

import com.galrotro.event.data.MapDataControllerImpl
import com.galrotro.maps.model.response.MapGeometryResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapGeometryDebugFlow(
    private val upstream: Flow<MapGeometryResponse?>,
    private val impl: MapDataControllerImpl,
) : Flow<MapGeometryResponse?> {
    override suspend fun collect(
        collector: FlowCollector<MapGeometryResponse?>) {
        // Each collection wraps its own downstream collector in a new debug collector.
        upstream.collect(MapGeometryDebugCollector(collector, impl))
    }
}
