/*
 * Passes a venue config's map config downstream only when it is non-null; configs without a map
 * config are skipped silently.
 */
package com.galrotro.maps.mapbox

import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig
import kotlinx.coroutines.flow.FlowCollector

class MapConfigNotNullCollector(
    private val collector: FlowCollector<MapConfig>,
) : FlowCollector<VenueConfig> {
    override suspend fun emit(venueConfig: VenueConfig) {
        venueConfig.mapConfig?.let { collector.emit(it) }
    }
}
