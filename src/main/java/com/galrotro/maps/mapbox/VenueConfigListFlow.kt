package com.galrotro.maps.mapbox

import com.galrotro.domain.common.model.venue.config.VenueConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the upstream venue config list flow and applies the debug "simulate map config load
 * failure" override by collecting through [VenueConfigListCollector].
 */
internal class VenueConfigListFlow(
    private val upstream: Flow<List<VenueConfig>?>,
    private val impl: MapDataControllerImpl,
) : Flow<List<VenueConfig>?> by upstream {
    /**
     * Only collect is overridden, so every collector, including operators built on this flow,
     * receives values through the debug override.
     */
    override suspend fun collect(collector: FlowCollector<List<VenueConfig>?>) {
        upstream.collect(VenueConfigListCollector(impl, collector))
    }
}
