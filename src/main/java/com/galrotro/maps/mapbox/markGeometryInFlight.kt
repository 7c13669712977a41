/*
 * Extension that sets only the controller's geometry request state, moving it to in flight.
 */
package com.galrotro.maps.mapbox

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.event.data.MapDataControllerImpl

internal suspend fun MapDataControllerImpl.markGeometryInFlight(
    config: MapConfig,
) {
    mapGeometryRequestState.value = RequestState.IN_FLIGHT
}
