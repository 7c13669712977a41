/*
 * Supplies the predicates and projections that the map view's Rx chains apply to combined state,
 * with classId picking one of 30 behaviours (ids 0 to 28 and the else branch). Most branches take
 * a Tuple4 whose first element is a Triple holding a Pair with the MapboxMap first and an Option
 * second, followed by a chart type and a Float zoom. Boolean branches test the chart type, the
 * Option, the zoom against -1.0f, or whether the "selected-marker" source exists, for use as
 * filters. The other branches pull out the MapboxMap, emit Unit, or handle features, ids, listings
 * and bucket sets, several of them matching GalroTroMapViewLambda21.
 */
package com.galrotro.maps.mapbox

import arrow.core.Option
import arrow.core.Tuple4
import arrow.core.Tuple5
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.sources.Source
import com.galrotro.maps.model.util.LegacySeatingChartType
import com.galrotro.maps.util.LegacyMappedListings
import com.galrotro.maps.util.NoCopyArrayList
import com.galrotro.maps.model.listing.LegacyListing
import rx.Observable
import rx.functions.Func1
import rx.internal.operators.OnSubscribeFromIterable

/**
 * Several ids return the same thing, such as 1, 2, 3, 5 and 6, or 11 and 20, so changing one of
 * them leaves its twins unchanged.
 */
class GalroTroMapViewLambda3(val classId: Int) : Func1<Any?, Any?> {
    override fun call(t: Any?): Any? {
        return when (classId) {
            0 -> {
                // Only the third and fourth Booleans of the Tuple5 count, and the result is true
                // only when both are true.
                val (_, _, view, full, _) = t as Tuple5<*, *, Boolean, Boolean, *>
                val result: Any
                result = view && full
                result
            }
            1 -> {
                // Ids 1, 2, 3, 5 and 6 all return the MapboxMap from the pair's first slot and
                // ignore the second.
                val view = t as Pair<MapboxMap, *>
                val result: Any
                result = view.component1()
                result
            }
            2 -> {
                val view = t as Pair<MapboxMap, *>
                val result: Any
                result = view.component1()
                result
            }
            3 -> {
                val view = t as Pair<MapboxMap, *>
                val result: Any
                result = view.component1()
                result
            }
            4 -> {
                // The chart-type tests compare with ==: id 4 checks NONE, id 9 checks SECTION_ROW
                // and id 19 checks ZONE, so a null chart type makes each of them false.
                val (_, chartType) = t as Tuple4<Triple<Pair<MapboxMap, *>, Option<*>, *>, LegacySeatingChartType, Float, *>
                val result: Any
                result = chartType == LegacySeatingChartType.NONE
                result
            }
            5 -> {
                val view = t as Pair<MapboxMap, *>
                val result: Any
                result = view.component1()
                result
            }
            6 -> {
                val view = t as Pair<MapboxMap, *>
                val result: Any
                result = view.component1()
                result
            }
            7 -> {
                val result: Any
                // Ids 7 and 8 ignore their input and emit Unit, so any upstream event becomes a
                // plain signal.
                result = Unit
                result
            }
            8 -> {
                val result: Any
                result = Unit
                result
            }
            9 -> {
                val (_, chartType) = t as Tuple4<Triple<Pair<MapboxMap, *>, Option<*>, *>, LegacySeatingChartType, Float, *>
                val result: Any
                result = chartType == LegacySeatingChartType.SECTION_ROW
                result
            }
            10 -> {
                val (triple) = t as Tuple4<Triple<Pair<MapboxMap, *>, Option<*>, *>, LegacySeatingChartType, Float, *>
                val (mapPair) = triple
                val (map) = mapPair
                val result: Any
                // This needs the map's style to be loaded, because a null style throws at the !!;
                // once it is loaded, the result is true only if a source named "selected-marker"
                // exists.
                result = map.style!!.getSourceAs<Source>("selected-marker") != null
                result
            }
            11 -> {
                val (_, _, zoom) = t as Tuple4<Triple<Pair<MapboxMap, *>, Option<*>, *>, LegacySeatingChartType, Float, *>
                val result: Any
                // Ids 11 and 20 test for exact float equality with -1.0f, and ids 15 and 24 are
                // the negation; any other value, even one very close to -1.0f, counts as not
                // equal.
                result = zoom == -1.0f
                result
            }
            12 -> {
                val legatoView = t as Tuple4<Triple<Pair<MapboxMap, *>, Option<*>, *>, LegacySeatingChartType, Float, *>
                // Ids 12 and 23 are true when the Option in the triple's second slot holds a
                // value, and ids 13 and 21 are true when it does not.
                val isDefined = legatoView.a.second.isDefined()
                val result: Any
                result = isDefined
                result
            }
            13 -> {
                val legatoView = t as Tuple4<Triple<Pair<MapboxMap, *>, Option<*>, *>, LegacySeatingChartType, Float, *>
                val isDefined = legatoView.a.second.isDefined()
                val result: Any
                result = !isDefined
                result
            }
            14 -> {
                val legatoView = t as Tuple4<Triple<Pair<MapboxMap, *>, Option<*>, *>, LegacySeatingChartType, Float, *>
                val result: Any
                // Ids 14 and 22 both reach the MapboxMap nested in the triple's first pair.
                result = legatoView.a.first.first
                result
            }
            15 -> {
                val (_, _, zoom) = t as Tuple4<Triple<Pair<MapboxMap, *>, Option<*>, *>, LegacySeatingChartType, Float, *>
                val result: Any
                result = zoom != -1.0f
                result
            }
            16 -> {
                val view = t as Pair<*, Float>
                val result: Any
                // This is the same -1.0f test, applied to the second element of a plain Pair.
                result = view.second == -1.0f
                result
            }
            17 -> {
                // Id 17 accepts any Pair and may return null, while id 18 requires the first
                // element to be a Pair itself and returns it.
                val result: Any?
                result = (t as Pair<*, *>).first
                result
            }
            18 -> {
                val (first) = t as Pair<Pair<*, *>, *>
                val result: Any
                result = first
                result
            }
            19 -> {
                val (_, chartType) = t as Tuple4<Triple<Pair<MapboxMap, *>, Option<*>, *>, LegacySeatingChartType, Float, *>
                val result: Any
                result = chartType == LegacySeatingChartType.ZONE
                result
            }
            20 -> {
                val (_, _, zoom) = t as Tuple4<Triple<Pair<MapboxMap, *>, Option<*>, *>, LegacySeatingChartType, Float, *>
                val result: Any
                result = zoom == -1.0f
                result
            }
            21 -> {
                val legatoView = t as Tuple4<Triple<Pair<MapboxMap, *>, Option<*>, *>, LegacySeatingChartType, Float, *>
                val isUndefined = !legatoView.a.second.isDefined()
                val result: Any
                result = isUndefined
                result
            }
            22 -> {
                val (triple) = t as Tuple4<Triple<Pair<MapboxMap, *>, Option<*>, *>, LegacySeatingChartType, Float, *>
                val (mapPair) = triple
                val (map) = mapPair
                val result: Any
                result = map
                result
            }
            23 -> {
                val legatoView = t as Tuple4<Triple<Pair<MapboxMap, *>, Option<*>, *>, LegacySeatingChartType, Float, *>
                val result: Any
                result = legatoView.a.second.isDefined()
                result
            }
            24 -> {
                val (_, _, zoom) = t as Tuple4<Triple<Pair<MapboxMap, *>, Option<*>, *>, LegacySeatingChartType, Float, *>
                val result: Any
                result = zoom != -1.0f
                result
            }
            25 -> {
                // Same as GalroTroMapViewLambda21 id 1: null when there is no "mk" property.
                val f = t as Feature
                val result: Any?
                result = if (f.getProperty("mk") != null) f.getStringProperty("mk") else null
                result
            }
            26 -> {
                // Id 26 matches GalroTroMapViewLambda21 id 2: only a null id gives false.
                val id = t as String?
                val result: Any
                result = id != null
                result
            }
            27 -> {
                val rawListings = t as List<LegacyListing>
                val result: Any
                // The flag here is true, while GalroTroMapViewLambda21 id 0 passes false for the
                // same kind of input.
                result = LegacyMappedListings(NoCopyArrayList(rawListings), true)
                result
            }
            28 -> {
                val bounds = t as Set<*>
                // An empty set completes without emitting anything, and each bucket's listings
                // reach the output as a separate inner stream merged by flatMap.
                val result: Any
                // Flattens a set of buckets into a single stream of their listings, using
                // GalroTroMapViewLambda21 ids 5 and 6.
                result = Observable.unsafeCreate(OnSubscribeFromIterable(bounds))
                    .map(GalroTroMapViewLambda21(5))
                    .flatMap(GalroTroMapViewLambda21(6) as Func1<Any?, Observable<Any?>>)
                result
            }
            else -> {
                // Any id above 28 falls through to here and returns the listing's id, which may be
                // null.
                val result: Any?
                result = (t as LegacyListing).id
                result
            }
        }
    }
}
