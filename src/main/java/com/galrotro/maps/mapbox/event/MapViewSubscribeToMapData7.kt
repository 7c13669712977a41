/*
 * Wires the highlighted listing into the section/row and zone highlight handling on the map.
 * Viewport buckets, the deduplicated highlighted listing and the seating chart type are combined,
 * resolved against the latest rendered map and geometry, and published as one shared stream. The
 * section/row branch and the zone branch each publish a filtered copy, which splits into a
 * highlight path and a clear path, and a third subscriber clears map sources. Every branch
 * subscription goes into mapDataDisposable, and the shared stream is connected last so that each
 * branch sees its first value.
 */
package com.galrotro.maps.mapbox.event

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

internal class MapViewSubscribeToMapData7(private val mapView: MapView) : Function0<Disposable> {
    override fun invoke(): Disposable {
        return mapView.run {
            // Consecutive equal highlights are dropped, so the same listing does not run the
            // highlight work again.
            val highlightedMarker = highlightedListing
                .distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST)
                .toObservable()

            // Emits once all three inputs have a value, and again whenever any of them changes.
            // withLatestFrom attaches the latest rendered map and geometry but never fires on
            // their changes, and it emits nothing until both have emitted.
            val highlightedListingWithMap = Observable.combineLatest(
                viewportBuckets,
                highlightedMarker,
                seatingChartType
            ) { buckets, marker, type -> Triple(buckets, marker, type) }
                .map(MapViewHighlightListing2(this))
                .withLatestFrom(
                    renderedMap,
                    activeMapGeometry,
                    MapViewHighlightListing3
                )

            // Shared source for all branches below; nothing flows until it is connected at the end
            val highlightedListingSectionRow = Observable.combineLatest(
                highlightedListingWithMap,
                seatingChartType,
                MapViewSubscribeToMapData71
            )
                .publish()

            // Section/Row listings
            val sectionRowObservable = highlightedListingSectionRow
                .filter(MapViewSubscribeToSectionRowDataSectionRowObservable1)
                .filter(MapViewSubscribeToSectionRowDataSectionRowObservable2)
                .publish()

            // Highlight Section/Row marker
            val highlightSectionRow = sectionRowObservable
                .filter(MapViewSubscribeToSectionRowDataHighlightSectionRow1)
                .subscribe(MapViewSubscribeToSectionRowDataHighlightSectionRow2(this))

            // Clear Section/Row marker
            val clearSectionRowMarker = sectionRowObservable
                .filter(MapViewSubscribeToSectionRowDataClearSectionRowMarker1)
                .map(MapViewSubscribeToSectionRowDataClearSectionRowMarker2)
                .subscribe(MapViewSubscribeToSectionRowDataClearSectionRowMarker3(this))
            // Connecting here only subscribes this branch to the shared source, and values arrive
            // once the shared source is connected below.
            sectionRowObservable.connect()
            sectionRowObservable.connect()
            mapDataDisposable.addAll(highlightSectionRow, clearSectionRowMarker)

            // Zone listings
            val zoneObservable = highlightedListingSectionRow
                .filter(MapViewSubscribeToZoneDataZoneObservable1)
                .publish()

            // Clear Zone highlight
            val clearZone = zoneObservable
                .filter(MapViewSubscribeToZoneDataClearZone1)
                .map(MapViewSubscribeToZoneDataClearZone2)
                .subscribe(MapViewSubscribeToZoneDataClearZone3(this))

            // Highlight Zone
            val highlightZone = zoneObservable
                .filter(MapViewSubscribeToZoneDataHighlightZone1)
                .subscribe(MapViewSubscribeToZoneDataHighlightZone2(this))
            zoneObservable.connect()
            zoneObservable.connect()
            mapDataDisposable.addAll(clearZone, highlightZone)

            // Clear sources
            mapDataDisposable.add(
                highlightedListingSectionRow
                    .filter(MapViewSubscribeToClearMapSourcesClearMapSources1)
                    .subscribe(MapViewSubscribeToClearMapSourcesClearMapSources2(this))
            )

            // Connected after every branch has subscribed, because a published source gives late
            // subscribers none of the values emitted before they joined. Its Disposable is what
            // invoke returns, and disposing it ends the shared upstream.
            highlightedListingSectionRow.connect()
        }
    }
}
