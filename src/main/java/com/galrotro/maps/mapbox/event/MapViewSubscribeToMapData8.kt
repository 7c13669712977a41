/*
 * Keeps viewportBuckets up to date from rendered frames and the rendered map. Buckets are
 * recomputed once map changes settle, and only changed results are published.
 */
package com.galrotro.maps.mapbox.event

import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.combineLatest

import java.util.concurrent.TimeUnit

internal class MapViewSubscribeToMapData8(private val mapView: MapView) : Function0<Disposable> {
    /**
     * Each new frame or map must be followed by 250 ms without another input before work starts.
     * switchMap and switchMapSingle drop unfinished work for an older input.
     */
    override fun invoke(): Disposable {
        return mapView.run {
            // Frames seen before bucketEmitted fires are mapped by the second function. Once it
            // fires, that stream completes and later frames use the first function.
            val fullyRenderedToListing = fullyRenderedFrame
                .map(MapViewViewportBucketsMapChanges1)
                .startWith(fullyRenderedFrame.map(MapViewViewportBucketsMapChanges2)
                    .takeUntil(bucketEmitted)
                )
                .toFlowable(BackpressureStrategy.LATEST)

            // Recompute the viewport buckets once map changes have settled
            fullyRenderedToListing
                .combineLatest(renderedMap.toFlowable(BackpressureStrategy.LATEST))
                .debounce(250, TimeUnit.MILLISECONDS)
                .switchMap(MapViewViewportBuckets1(this))
                .onBackpressureLatest()
                .observeOn(MapView.MAP_WORK_SCHEDULER)
                .switchMapSingle(MapViewViewportBuckets2(this))
                .distinctUntilChanged()
                .onBackpressureLatest()
                .observeOn(MapView.MAP_PUBLISH_SCHEDULER)
                .toObservable()
                .subscribe(viewportBuckets)
        }
    }
}
