/*
 * Adapts a map config collector so it can receive venue configs with map styles, forwarding only
 * each map config and skipping values whose map config is null.
 */
package com.galrotro.event.data

import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfigAndMapStyle
import kotlinx.coroutines.flow.FlowCollector

internal class MapConfigNotNullCollector(private val collector: FlowCollector<MapConfig>) : FlowCollector<VenueConfigAndMapStyle> {
    override suspend fun emit(value: VenueConfigAndMapStyle) {
        value.venueConfig.mapConfig?.let {
            collector.emit(it)
        }
    }
}
