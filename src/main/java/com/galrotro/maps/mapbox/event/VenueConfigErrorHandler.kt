/*
 * Error callback for the venue config fetch: it sets the venue config request state to ERROR, then
 * logs the throwable through the controller's logger.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.api.model.request.RequestState
import com.galrotro.maps.mapbox.hybrid.HybridMapDataControllerImpl

internal class VenueConfigErrorHandler(private val controller: HybridMapDataControllerImpl) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        controller.venueConfigRequestStatePrivate.accept(RequestState.ERROR)

        controller.logger.e("MapboxMapDataController", "Error fetching venue config: ", e)
    }
}
