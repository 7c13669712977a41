package com.galrotro.maps.mapbox.event

import com.galrotro.api.model.request.RequestState

internal class MapGeometryErrorHandler(private val controller: MapDataControllerImpl) :
    (Throwable) -> Unit {
    /**
     * Receives request failures and null-center validation errors alike.
     */
    override fun invoke(e: Throwable) {
        controller.mapGeometryRequestStatePrivate.accept(RequestState.ERROR)

        controller.logger.e("MapboxMapDataController", "Error fetching map geometry: ", e)
    }
}
