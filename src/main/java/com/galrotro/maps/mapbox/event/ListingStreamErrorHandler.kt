/*
 * Error callback for the listings stream: it sets the controller's listings request state to ERROR
 * first, then logs the throwable with its message.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.api.model.request.RequestState
import com.galrotro.maps.mapbox.hybrid.HybridMapDataControllerImpl

internal class ListingStreamErrorHandler(private val controller: HybridMapDataControllerImpl) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        controller.listingsRequestStatePrivate.accept(RequestState.ERROR)

        controller.logger.e("MapboxMapDataController", "Error fetching listings: ", e)
    }
}
