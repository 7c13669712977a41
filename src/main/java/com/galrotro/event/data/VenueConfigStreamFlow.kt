/*
 * Fetches venue configs for each incoming event, pairs the event with the result and tracks the
 * fetch in the shared request state.
 */
package com.galrotro.event.data

import arrow.core.Either

import com.galrotro.android.maps.data.repository.MapsRepositoryImpl
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun MapDataControllerImpl.venueConfigStream(
  events: Flow<Event>,
): Flow<Pair<Event, List<VenueConfig>?>> {
  return events
    .map { event ->
      venueConfigAndMapStyleRequestState.value = RequestState.IN_FLIGHT
      val venueConfigResponse = (mapsRepository as MapsRepositoryImpl).getVenueConfig(event.id)

      val venueConfig = when (venueConfigResponse) {
        is Either.Right -> venueConfigResponse.b.configs
        is Either.Left -> {
          // On failure the event is still emitted, paired with null, after the state turns ERROR.
          val failure = venueConfigResponse.a
          venueConfigAndMapStyleRequestState.value = RequestState.ERROR
          logger.e("MapboxMapDataController", "Error fetching venue config: ", failure)
          null
        }
      }
      event to venueConfig
    }
}
