/*
 * Wraps an upstream geometry flow so that each value passes through a new
 * MapGeometryCenterValidator before it reaches the collector.
 */
package com.galrotro.event.data

import com.galrotro.domain.common.model.maps.MapGeometryResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapGeometryResponseFlow(
    private val upstream: Flow<MapGeometryResponse?>,
    private val controller: MapDataControllerImpl,
) : Flow<MapGeometryResponse?> {
    override suspend fun collect(collector: FlowCollector<MapGeometryResponse?>) {
        // Each collect call collects upstream again.
        upstream.collect(MapGeometryCenterValidator(collector, controller))
    }
}
