/*
 * Ignores its Long argument and exposes the controller's event response as a Flowable that keeps
 * only the latest value under backpressure.
 */
package com.galrotro.maps.mapbox.event

import io.reactivex.BackpressureStrategy
import com.galrotro.maps.mapbox.hybrid.HybridMapDataControllerImpl

internal class VenueConfigEventStream(private val controller: HybridMapDataControllerImpl) :
    (Long) -> Any? {
    override fun invoke(p1: Long) =
        controller
            .eventResponse
            .toFlowable(BackpressureStrategy.LATEST)
}
