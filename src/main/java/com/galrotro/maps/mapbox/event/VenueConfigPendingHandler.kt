/*
 * Sets the venue config request state to PENDING for each Long it receives; the Long's value is
 * never read.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.api.model.request.RequestState
import com.galrotro.maps.mapbox.hybrid.HybridMapDataControllerImpl

internal class VenueConfigPendingHandler(private val controller: HybridMapDataControllerImpl) :
    (Long) -> Unit {
    override fun invoke(p1: Long) {
        controller.venueConfigRequestStatePrivate.accept(RequestState.PENDING)
    }
}
