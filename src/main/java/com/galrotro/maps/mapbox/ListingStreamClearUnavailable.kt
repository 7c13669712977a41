/*
 * Clears the controller's unavailable listings each time it is invoked with a listings response;
 * the response's contents are not read.
 */
package com.galrotro.maps.mapbox

import com.galrotro.domain.common.model.listings.ListingsResponse

internal class ListingStreamClearUnavailable(
    private val controller: MapDataControllerImpl,
) {
    suspend operator fun invoke(response: ListingsResponse) {
        controller.unavailableListingsController.clearUnavailableListings()
    }
}
