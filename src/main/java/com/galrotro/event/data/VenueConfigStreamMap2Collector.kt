package com.galrotro.event.data

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

/**
 * Fetches the venue configs of each event through the controller's venue config stream and passes
 * the event on with its first config. An event without configs, or whose fetch failed, emits
 * nothing.
 */
class VenueConfigStreamMap2Collector(
    private val collector: FlowCollector<Pair<Event, VenueConfig>>,
    private val controller: MapDataControllerImpl,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        controller.venueConfigStream(flowOf(value)).collect { (event, venueConfigs) ->
            venueConfigs?.firstOrNull()?.let { collector.emit(event to it) }
        }
    }
}
