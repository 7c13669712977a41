/*
 * Sets the controller's listings request state to PENDING when given a parameter and applied-code
 * pair; the pair's contents are not read.
 */
package com.galrotro.maps.mapbox

import arrow.core.Option
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.request.RequestState
import com.galrotro.event.data.MapDataControllerImpl

internal class ListingStreamSetPending(
    private val controller: MapDataControllerImpl,
) {
    suspend operator fun invoke(pair: Pair<Map<String, String>, Option<AppliedCode>>) {
        controller.listingsRequestState.value = RequestState.PENDING
    }
}
