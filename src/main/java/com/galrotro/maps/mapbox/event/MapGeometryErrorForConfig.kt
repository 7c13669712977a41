package com.galrotro.maps.mapbox.event

import com.galrotro.api.model.request.RequestState

/**
 * A failed config lookup is reported on the map geometry state, not the venue config state.
 */
internal class MapGeometryErrorForConfig(private val controller: MapDataControllerImpl) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        controller.mapGeometryRequestStatePrivate.accept(RequestState.ERROR)

        controller.logger.e("MapboxMapDataController", "Error getting venue config for map geometry: ", e)
    }
}
