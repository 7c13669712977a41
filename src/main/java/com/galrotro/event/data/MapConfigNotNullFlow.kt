package com.galrotro.event.data

import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfigAndMapStyle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect call collects upstream again through a new MapConfigNotNullCollector.
 */
class MapConfigNotNullFlow(private val upstream: Flow<VenueConfigAndMapStyle>) : Flow<MapConfig> {
    override suspend fun collect(collector: FlowCollector<MapConfig>) {
        upstream.collect(MapConfigNotNullCollector(collector))
    }
}
