/*
 * Turns a flow of geometry URLs into a flow of MapGeometryResponse by routing the source through
 * GeometryResponseCollector, which receives both the downstream collector and the controller.
 */
package com.galrotro.event.data

import com.galrotro.domain.common.model.maps.MapGeometryResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapGeometryResponseFlow(
    private val source: Flow<String>,
    private val impl: MapDataControllerImpl,
) : Flow<MapGeometryResponse> {
    override suspend fun collect(collector: FlowCollector<MapGeometryResponse>) {
        source.collect(GeometryResponseCollector(collector, impl))
    }
}
