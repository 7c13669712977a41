package com.galrotro.maps.mapbox.event

import com.galrotro.api.model.request.RequestState

internal class VenueConfigErrorHandler(private val controller: MapDataControllerImpl) :
    (Throwable) -> Unit {
    /**
     * ERROR is published first, so observers see the failure even if logging throws.
     */
    override fun invoke(e: Throwable) {
        controller.venueConfigRequestStatePrivate.accept(RequestState.ERROR)

        controller.logger.e("MapboxMapDataController", "Error fetching venue config: ", e)
    }
}
