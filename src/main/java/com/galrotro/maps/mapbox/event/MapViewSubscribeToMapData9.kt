/*
 * Turns each viewportBuckets value into viewport listings on the map work scheduler and feeds the
 * results to viewportListings.
 */
package com.galrotro.maps.mapbox.event

import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable

internal class MapViewSubscribeToMapData9(private val mapView: MapView) : Function0<Disposable> {
    override fun invoke(): Disposable {
        return mapView.run {
            // flatMapSingle runs the lookup for every bucket without cancelling earlier ones.
            // switchMap then drops the previous inner stream as soon as a newer result arrives.
            viewportBuckets
                .toFlowable(BackpressureStrategy.LATEST) // pull down viewportBuckets and process them to get the viewport listings
                .observeOn(MapView.MAP_WORK_SCHEDULER)
                .flatMapSingle(MapViewViewportListings1(this))
                .switchMap(MapViewViewportListings2(this))
                .subscribe(viewportListings)
        }
    }
}
