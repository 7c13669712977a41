/*
 * Pairs each event with its first venue config, or emits null when none is usable.
 */
package com.galrotro.event.data

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun MapDataControllerImpl.firstVenueConfigs(
  pairs: Flow<Pair<Event, List<VenueConfig>?>>,
): Flow<Pair<Event, VenueConfig>?> {
  return pairs.map { (event, venueConfigs) ->
    when {
      // Checked first: when set, every emission becomes null and marks the request ERROR.
      debugController.simulateMapConfigLoadFailure.value -> {
        venueConfigAndMapStyleRequestState.value = RequestState.ERROR
        null
      }
      // An empty list also yields null.
      venueConfigs != null -> venueConfigs.firstOrNull()?.let { event to it }
      else -> null
    }
  }
}
