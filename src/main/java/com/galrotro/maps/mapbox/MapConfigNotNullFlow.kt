/*
 * Turns a venue config flow into a map config flow by collecting upstream through
 * MapConfigNotNullCollector, so downstream collectors see only the non-null map configs.
 */
package com.galrotro.maps.mapbox

import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapConfigNotNullFlow(
    private val upstream: Flow<VenueConfig>,
) : Flow<MapConfig> {
    override suspend fun collect(collector: FlowCollector<MapConfig>) {
        upstream.collect(MapConfigNotNullCollector(collector))
    }
}
