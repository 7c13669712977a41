package com.galrotro.maps.mapbox.event

import io.reactivex.BackpressureStrategy

internal class VenueConfigEventStream(private val controller: MapDataControllerImpl) :
    (Long) -> Any? {
    /**
     * Ignores the Long and reuses eventResponse; LATEST keeps the newest item when downstream
     * lags.
     */
    override fun invoke(p1: Long) =
        controller
            .eventResponse
            .toFlowable(BackpressureStrategy.LATEST)
}
