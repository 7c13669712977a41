package com.galrotro.maps.mapbox.event

import com.galrotro.api.model.request.RequestState

internal class VenueConfigPendingHandler(private val controller: MapDataControllerImpl) :
    (Long) -> Unit {
    /**
     * The Long value is ignored; any emission marks venue config PENDING.
     */
    override fun invoke(p1: Long) {
        controller.venueConfigRequestStatePrivate.accept(RequestState.PENDING)
    }
}
