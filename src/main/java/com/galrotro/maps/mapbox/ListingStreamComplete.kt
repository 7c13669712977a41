/*
 * Marks the listings request as COMPLETE and then stores the received response on the controller,
 * in that order, so the state changes before the new response is published.
 */
package com.galrotro.maps.mapbox

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.event.data.MapDataControllerImpl

internal class ListingStreamComplete(
    private val controller: MapDataControllerImpl,
) {
    suspend operator fun invoke(response: ListingsResponse) {
        controller.listingsRequestState.value = RequestState.COMPLETE
        controller.listingsResponse.value = response
    }
}
