/*
 * Maps a flow of map configs to map geometry responses by collecting upstream through
 * MapGeometryCollector, one fetch per config; failed fetches appear as null elements.
 */
package com.galrotro.maps.mapbox

import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.maps.model.response.MapGeometryResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapGeometryFlow(
    private val upstream: Flow<MapConfig>,
    private val controller: MapDataControllerImpl,
) : Flow<MapGeometryResponse?> {
    override suspend fun collect(collector: FlowCollector<MapGeometryResponse?>) {
        upstream.collect(MapGeometryCollector(collector, controller))
    }
}
