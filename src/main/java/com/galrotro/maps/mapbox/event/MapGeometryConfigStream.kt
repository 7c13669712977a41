/*
 * Ignores its Long argument and returns the controller's map config as a Flowable that keeps only
 * the latest value under backpressure.
 */
package com.galrotro.maps.mapbox.event

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.maps.mapbox.hybrid.HybridMapDataControllerImpl

internal class MapGeometryConfigStream(private val controller: HybridMapDataControllerImpl) :
    (Long) -> Any? {
    /**
     * A config error marks geometry as ERROR and completes empty rather than failing.
     */
    override fun invoke(p1: Long) = controller.mapConfig()
        .toFlowable(BackpressureStrategy.LATEST)
        .doOnError(MapGeometryErrorForConfig(controller))
        .onErrorResumeNext(Flowable.empty<MapConfig>())
}
