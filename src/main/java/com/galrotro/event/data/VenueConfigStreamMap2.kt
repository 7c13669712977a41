/*
 * A cold flow of event and venue config pairs: each call to collect collects the event flow into a
 * new VenueConfigStreamMap2Collector, which receives the downstream collector and the controller.
 */
package com.galrotro.event.data

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VenueConfigStreamMap2(
    private val upstream: Flow<Event>,
    private val controller: MapDataControllerImpl,
) : Flow<Pair<Event, VenueConfig>> {
    override suspend fun collect(collector: FlowCollector<Pair<Event, VenueConfig>>) {
        upstream.collect(VenueConfigStreamMap2Collector(collector, controller))
    }
}
