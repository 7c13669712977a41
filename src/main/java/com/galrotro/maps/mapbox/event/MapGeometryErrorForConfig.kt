/*
 * Error callback for loading the map config used by geometry: it sets the map geometry request
 * state to ERROR, then logs the throwable with a config-specific message.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.api.model.request.RequestState
import com.galrotro.maps.mapbox.hybrid.HybridMapDataControllerImpl

internal class MapGeometryErrorForConfig(private val controller: HybridMapDataControllerImpl) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        controller.mapGeometryRequestStatePrivate.accept(RequestState.ERROR)

        controller.logger.e("MapboxMapDataController", "Error getting venue config for map geometry: ", e)
    }
}
