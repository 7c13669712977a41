/*
 * Error callback for the geometry fetch, including a failed center check: it sets the map geometry
 * request state to ERROR and logs the throwable.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.api.model.request.RequestState
import com.galrotro.maps.mapbox.hybrid.HybridMapDataControllerImpl

internal class MapGeometryErrorHandler(private val controller: HybridMapDataControllerImpl) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        controller.mapGeometryRequestStatePrivate.accept(RequestState.ERROR)

        controller.logger.e("MapboxMapDataController", "Error fetching map geometry: ", e)
    }
}
