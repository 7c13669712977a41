/*
 * One RxJava 1 Func1 whose classId picks the map-data step to run. The steps are: resolving the
 * selected bucket, checking autofocus state, building zipped streams of bucket lookups and camera
 * transitions, filtering buckets against a lookup, and turning a seating chart into GeoJSON
 * features plus a lookup keyed by zone, section or row map key. Each branch casts its untyped
 * input to the exact tuple shape it expects, so a wrong shape throws ClassCastException. Some
 * branches return plain values and others return Observables for the caller to flatten.
 */
package com.galrotro.maps.mapbox

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.android.rx.util.toV1
import com.galrotro.maps.model.map.LegacyListingBucketMeta
import com.galrotro.maps.model.util.LegacySeatingChart
import com.galrotro.maps.model.util.LegacySeatingChartType
import com.galrotro.maps.util.LegacySelectedMarkerListings
import com.galrotro.maps.util.MapViewUtils
import com.galrotro.maps.util.NoCopyArrayList
import rx.Observable
import rx.functions.Func1
import rx.internal.operators.OperatorSingle

/**
 * Any classId outside 0 to 7 falls through to the seating-chart conversion branch.
 */
class GalroTroMapViewLambda6(val view: GalroTroMapView, val classId: Int) : Func1<Any?, Any?> {
    override fun call(value: Any?): Any = when (classId) {
        0 -> {
            val triple = value as Triple<*, *, *>
            val filteredBuckets = triple.second as List<*>

            // With no buckets, the selected source and tooltip are cleared, and the empty
            // ZoomMode.NONE selection is both pushed to selectedMarkerListings and returned.
            if (filteredBuckets.isEmpty()) {
                val mapboxMap = triple.first as MapboxMap
                MapViewUtils.clearSelectedSource(mapboxMap)
                view.clearTooltip(mapboxMap)

                val selectedListings = LegacySelectedMarkerListings(NoCopyArrayList(), ZoomMode.NONE)

                view.selectedMarkerListings.call(selectedListings)
                Observable.just(selectedListings)
            } else {
                val bucketLookup = triple.third as Map<*, *>

                // take(1) followed by OperatorSingle emits the first bucket that passes the lookup
                // filters, or errors if none passes. withLatestFrom then holds the value until
                // seatingChartType has emitted at least once.
                Observable.from(filteredBuckets)
                    .map(GalroTroMapViewLambda21(1))
                    .filter(GalroTroMapViewLambda21(2))
                    .filter(GalroTroMapViewLambda17(2, bucketLookup))
                    .map(GalroTroMapViewLambda17(3, bucketLookup))
                    .take(1)
                    .lift(OperatorSingle.instance())
                    .withLatestFrom(view.seatingChartType, GalroTroMapViewLambda9(9))
                    .map(GalroTroMapViewLambda21(3))
                    .doOnNext(GalroTroMapViewLambda10(view, 20))
                    .doOnNext(GalroTroMapViewLambda10(view, 21))
            }
        }
        1 -> {
            // True while the autofocus animation has not finished.
            !view.autofocusComplete
        }
        2 -> {
            view.mapboxMap
                .map(GalroTroMapViewLambda3(6))
        }
        3 -> {
            val triple = value as Triple<*, *, *>
            val filter = triple.second as Option<*>
            // The function captures the whole triple, but a None filter returns None without ever
            // calling it.
            val function = GalroTroMapViewLambda16(view, triple)
            // Applies the function only when a filter is present
            when (filter) {
                is None -> None
                is Some -> function.invoke(filter.t)
            } as Option<*>
        }
        4 -> {
            // Observing Unit on MAP_PUBLISH_SCHEDULER runs the flatMap for the camera transition
            // there. Because just emits once, the zip yields at most one Pair of lookup and
            // result.
            val (_, cameraPositionTransition, bucketLookup) = value as Triple<*, *, *>

            Observable.zip(
                Observable.just(bucketLookup as Map<*, *>?),
                Observable.just(Unit)
                    .observeOn(GalroTroMapView.MAP_PUBLISH_SCHEDULER)
                    .flatMap(GalroTroMapViewLambda5(12, view, cameraPositionTransition as Pair<*, *>?)),
                GalroTroMapViewLambda9(8)
            )
        }
        5 -> {
            val pair = value as Pair<*, *>
            // The input Pair is (lookup, buckets). collect emits a single container, and only
            // after every bucket has been filtered against the lookup.
            Observable.from(pair.second as Iterable<*>)
                .map(GalroTroMapViewLambda3(25))
                .filter(GalroTroMapViewLambda3(26))
                .filter(GalroTroMapViewLambda17(0, pair.first as Map<*, *>))
                .map(GalroTroMapViewLambda17(1, pair.first as Map<*, *>))
                .collect(GalroTroMapViewLambda18(pair), GalroTroMapViewLambda19(0))
                .doOnNext(GalroTroMapViewLambda10(view, 19))
        }
        6 -> {
            // The inner zip pairs lookups with distinct mapped camera values in arrival order.
            // onBackpressureLatest drops stale lookups, and take(1) makes the outer zip emit once.
            val bucketLookup = value as Map<*, *>?
            Observable.zip(
                Observable.just(bucketLookup),
                Observable.zip(
                    view.bucketLookup
                        .onBackpressureLatest(),
                    view.cameraPosition
                        .withLatestFrom(view.seatingChartType, GalroTroMapViewLambda9(11))
                        .map(GalroTroMapViewLambda21(8))
                        .distinctUntilChanged(),
                    GalroTroMapViewLambda9(10))
                    .flatMap(GalroTroMapViewLambda21(4))
                    .take(1),
                GalroTroMapViewLambda9(7)
            )
        }
        7 -> {
            val (bucketLookup, buckets) = value as Pair<*, *>

            // Compares against the lookup's values, so duplicate buckets are irrelevant and an
            // empty bucket list counts as fully contained.
            val bucketSet = HashSet((bucketLookup as Map<*, *>).values)

            val lookupContainsAllBuckets = bucketSet.containsAll(buckets as Collection<*>)

            when (lookupContainsAllBuckets) {
                // If the lookup already holds every bucket, the bucketMapper's source listings are
                // reused. Otherwise the lookup's buckets are expanded on MAP_WORK_SCHEDULER,
                // de-duplicated by key, collected, and delivered on MAP_PUBLISH_SCHEDULER.
                true -> view.bucketMapper.sourceListings().toV1().map(GalroTroMapViewLambda3(27))
                else -> Observable.just(bucketSet)
                    .subscribeOn(GalroTroMapView.MAP_WORK_SCHEDULER)
                    .flatMap(GalroTroMapViewLambda3(28))
                    .distinct(GalroTroMapViewLambda3(29))
                    .collect(GalroTroMapViewLambda20(0), GalroTroMapViewLambda19(1))
                    .map(GalroTroMapViewLambda21(0))
                    .onBackpressureLatest()
                    .observeOn(GalroTroMapView.MAP_PUBLISH_SCHEDULER)
            }

        }
        else -> {
            val chart = value as LegacySeatingChart
            val mapModelConverter = view.mapModelConverter
            val zones = chart.zones
            // Charts with zones are keyed by zone, all others by section and row map key
            if (zones != null && zones.isNotEmpty()) {
                // Zones without a point get no feature but are still put in the lookup. For
                // example, three zones with one unplaceable give 2 features, 3 lookup entries and
                // ZONE. A repeated zone name keeps both features, but the later meta wins in the
                // lookup.
                val features = ArrayList<Feature>(zones.size)
                val bucketLookup = LinkedHashMap<String, LegacyListingBucketMeta>(zones.size)
                for (meta in zones.filter { it.zone != null }) {
                    val point = mapModelConverter.pointFromListingBucketMeta(meta)
                    if (point != null) {
                        features.add(mapModelConverter.featureForZone(meta.zone!!, point, meta.bucket))
                    }
                    bucketLookup[meta.zone!!] = meta
                }
                Triple(
                    if (features.isNotEmpty()) LegacySeatingChartType.ZONE else LegacySeatingChartType.NONE,
                    FeatureCollection.fromFeatures(features),
                    bucketLookup
                )
            } else {
                // Without zones, the chart must have non-null rows and sections, or this throws.
                val rows = chart.rows!!
                val sections = chart.sections!!
                val capacity = sections.size + rows.size
                val features = ArrayList<Feature>(capacity)
                val bucketLookup = LinkedHashMap<String, LegacyListingBucketMeta>(capacity)
                // Unlike zones, sections enter the lookup only when they also yield a feature.
                for (meta in sections.filter { it.section != null }) {
                    val point = mapModelConverter.pointFromListingBucketMeta(meta)
                    if (point != null) {
                        features.add(mapModelConverter.featureForSection(meta.section!!, point, meta.bucket))
                        bucketLookup[meta.section!!] = meta
                    }
                }
                // Rows are selected by row but keyed by mapKey, which must be non-null here.
                // Sections and rows share one lookup, so a row key equal to a section name
                // replaces that section's entry.
                for (meta in rows.filter { it.row != null }) {
                    val point = mapModelConverter.pointFromListingBucketMeta(meta)
                    if (point != null) {
                        features.add(mapModelConverter.featureForRow(meta.mapKey!!, point, meta.bucket))
                        bucketLookup[meta.mapKey!!] = meta
                    }
                }
                // NONE is returned when neither sections nor rows produced a placeable feature.
                Triple(
                    if (features.isNotEmpty()) LegacySeatingChartType.SECTION_ROW else LegacySeatingChartType.NONE,
                    FeatureCollection.fromFeatures(features),
                    bucketLookup
                )
            }
        }
    }

}
