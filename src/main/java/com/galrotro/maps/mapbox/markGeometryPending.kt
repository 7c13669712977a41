/*
 * Extension that sets only the controller's geometry request state, moving it to pending.
 */
package com.galrotro.maps.mapbox

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.event.data.MapDataControllerImpl

internal suspend fun MapDataControllerImpl.markGeometryPending(
    config: MapConfig,
) {
    mapGeometryRequestState.value = RequestState.PENDING
}
