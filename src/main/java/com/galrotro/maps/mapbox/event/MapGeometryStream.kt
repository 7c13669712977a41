/*
 * Fetches map geometry for a map config through the maps API. It rejects any response without a
 * center and marks COMPLETE on success. On error it marks ERROR and ends empty.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.domain.common.model.venue.config.MapConfig

import io.reactivex.Flowable
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.mapbox.hybrid.HybridMapDataControllerImpl

/**
 * Map geometry
 */
internal class MapGeometryStream(private val controller: HybridMapDataControllerImpl) :
    (MapConfig) -> Any? {
    override fun invoke(config: MapConfig) = config.sources
        .let {
            // A null sources, raster or retina link falls back to an empty URL string. The
            // response is cast unchecked, and a validator error reaches the same ERROR handler.
            controller.mapsApi
                .mapByUrl(
                    it?.raster?.mapDataUrls?.retina ?: ""
                ).map { it as MapGeometryResponse }
                .toFlowable()
                .flatMap(MapGeometryValidator, false, Flowable.bufferSize(), Flowable.bufferSize())
                .doOnNext(MapGeometryCompleteHandler(controller))
                .doOnError(MapGeometryErrorHandler(controller))
                .onErrorResumeNext(Flowable.empty<MapGeometryResponse>())
        }
}
