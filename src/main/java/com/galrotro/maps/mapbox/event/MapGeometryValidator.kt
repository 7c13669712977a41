/*
 * Passes a geometry response through only when its center is non-null. Otherwise it emits a
 * RuntimeException, so the surrounding flatMap turns the stream into an error.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.maps.model.response.MapGeometryResponse

import io.reactivex.Flowable

internal object MapGeometryValidator :
    (MapGeometryResponse) -> Flowable<MapGeometryResponse> {
    override fun invoke(response: MapGeometryResponse): Flowable<MapGeometryResponse> =
        if (response.center == null) {
            Flowable.error(RuntimeException("Bad maps geometry! null center"))
        } else {
            Flowable.just(response)
        }
}
