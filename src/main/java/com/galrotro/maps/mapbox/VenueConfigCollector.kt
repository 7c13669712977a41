/*
 * Turns each emitted venue id into a venue config fetch through the repository, and forwards the
 * resulting config list downstream. The fetch is tracked in the venue config request state. On
 * failure, null is sent instead and the error is logged.
 */
package com.galrotro.maps.mapbox

import arrow.core.Either

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.venue.config.VenueConfig

import kotlinx.coroutines.flow.FlowCollector

internal class VenueConfigCollector(
    private val downstream: FlowCollector<List<VenueConfig>?>,
    private val impl: MapDataControllerImpl,
) : FlowCollector<Long> {
    override suspend fun emit(
        value: Long,
    ) {
        // The state is set before the suspending fetch, so observers see the request while it
        // runs.
        impl.venueConfigRequestState.value = RequestState.IN_FLIGHT
        val downstreamValue =
            when (
                val configEither =
                    impl.mapDataRepository
                        .getVenueConfig(value)
            ) {
                is Either.Right -> configEither.b.configs
                is Either.Left -> {
                    // The failure carried by Left is logged with the message and replaced by null
                    // downstream.
                    val failure = configEither.a
                    impl.venueConfigRequestState.value = RequestState.ERROR
                    impl.logger.e("MapboxMapDataController", "Error fetching venue config: ", failure)
                    null
                }
            }

        // The upstream stays suspended until the fetch and this emission finish, so ids are
        // handled one at a time.
        downstream.emit(downstreamValue)
    }
}
