/*
 * Marks the map geometry request as PENDING for each Long it receives, and never reads that Long's
 * value.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.api.model.request.RequestState
import com.galrotro.maps.mapbox.hybrid.HybridMapDataControllerImpl

internal class MapGeometryPendingHandler(private val controller: HybridMapDataControllerImpl) :
    (Long) -> Unit {
    override fun invoke(p1: Long) {
        controller.mapGeometryRequestStatePrivate.accept(RequestState.PENDING)
    }
}
