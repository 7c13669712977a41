/*
 * Marks the map geometry request as IN_FLIGHT whenever a map config arrives; only the arrival
 * matters, because the config itself is not read.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.maps.mapbox.hybrid.HybridMapDataControllerImpl

internal class MapGeometryInFlightHandler(private val controller: HybridMapDataControllerImpl) :
    (MapConfig) -> Unit {
    override fun invoke(p1: MapConfig) {
        controller.mapGeometryRequestStatePrivate.accept(RequestState.IN_FLIGHT)
    }
}
