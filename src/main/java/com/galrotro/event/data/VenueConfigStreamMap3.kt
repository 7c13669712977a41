package com.galrotro.event.data

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps the non-null event and venue config pairs to the venue config, loading its map style on the way. */
class VenueConfigStreamMap3(
    private val upstream: Flow<Pair<Event, VenueConfig>>,
    private val controller: MapDataControllerImpl,
) : Flow<VenueConfig> {
    /**
     * Each collection collects upstream once, and every pair goes through a new
     * VenueConfigStreamMap3Collector that emits only the venue config.
     */
    override suspend fun collect(collector: FlowCollector<VenueConfig>) {
        upstream
            .collect(VenueConfigStreamMap3Collector(collector, controller))
    }
}
