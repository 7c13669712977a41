/*
 * Success callback for venue configs: each response sets the controller's venue config request
 * state to COMPLETE, without reading the response's contents.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.api.model.request.RequestState
import com.galrotro.api.model.response.VenueConfigsResponse
import com.galrotro.maps.mapbox.hybrid.HybridMapDataControllerImpl

internal class VenueConfigCompleteHandler(private val controller: HybridMapDataControllerImpl) :
    (VenueConfigsResponse) -> Unit {
    override fun invoke(response: VenueConfigsResponse) {
        controller.venueConfigRequestStatePrivate.accept(RequestState.COMPLETE)
    }
}
