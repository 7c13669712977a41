package com.galrotro.maps.mapbox.event

import com.galrotro.domain.common.model.venue.config.MapConfig

import io.reactivex.Flowable

/**
 * Map geometry
 */
internal class MapGeometryStream(private val controller: MapDataControllerImpl) :
    (MapConfig) -> Any? {
    override fun invoke(config: MapConfig) = config.sources
        .let {
            // Validation runs inside flatMap, so a null center takes the same path as a failed
            // request: ERROR state, then empty completion.
            controller.mapsApi
                .mapByUrl(
                    it?.raster?.mapDataUrls?.retina ?: ""
                ).toFlowable()
                .flatMap(MapGeometryValidator, false, Flowable.bufferSize(), Flowable.bufferSize())
                .doOnNext(MapGeometryCompleteHandler(controller))
                .doOnError(MapGeometryErrorHandler(controller))
                .onErrorResumeNext(Flowable.empty())
        }
}
