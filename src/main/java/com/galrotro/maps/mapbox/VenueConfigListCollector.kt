package com.galrotro.maps.mapbox

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.venue.config.VenueConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector wrapper that applies the debug "simulate map config load failure" toggle.
 *
 * When the toggle is on, sets [MapDataControllerImpl.venueConfigRequestState] to
 * [RequestState.ERROR] and emits `null` downstream instead of the received list.
 */
internal class VenueConfigListCollector(
    private val impl: MapDataControllerImpl,
    private val collector: FlowCollector<List<VenueConfig>?>,
) : FlowCollector<List<VenueConfig>?> {
    override suspend fun emit(value: List<VenueConfig>?) {
        var venueConfigReply = value

        // The toggle is read on every emission, so switching it affects the next list without
        // restarting collection.
        if (impl.debugController.simulateMapConfigLoadFailure.value) {
            // The state is set before emitting, so downstream already sees ERROR when the null
            // arrives.
            impl.venueConfigRequestState.value = RequestState.ERROR
            // Drop the list so downstream sees a failed load
            venueConfigReply = null
        }

        collector.emit(venueConfigReply)
    }
}
