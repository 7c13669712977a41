/*
 * Success callback for map geometry: each response it receives sets the controller's map geometry
 * request state to COMPLETE, and the response itself is never read.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.api.model.request.RequestState
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.mapbox.hybrid.HybridMapDataControllerImpl

internal class MapGeometryCompleteHandler(private val controller: HybridMapDataControllerImpl) :
    (MapGeometryResponse) -> Unit {
    override fun invoke(p1: MapGeometryResponse) {
        controller.mapGeometryRequestStatePrivate.accept(RequestState.COMPLETE)
    }
}
