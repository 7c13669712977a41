package com.galrotro.maps.mapbox.event

import com.galrotro.api.model.request.RequestState

internal class MapGeometryPendingHandler(private val controller: MapDataControllerImpl) :
    (Long) -> Unit {
    /**
     * The Long value is ignored; any emission marks geometry PENDING.
     */
    override fun invoke(p1: Long) {
        controller.mapGeometryRequestStatePrivate.accept(RequestState.PENDING)
    }
}
