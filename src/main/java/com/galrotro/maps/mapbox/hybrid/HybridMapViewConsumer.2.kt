/*
 * Routes each value from an Rx stream to one action on a hybrid map view, picked by the integer
 * given when the consumer is built. Each branch casts the incoming value to the shape its stream
 * emits, then acts on the Mapbox map or style, or pushes the value into one of the view's relays.
 * Branches share state only through those relays. Branch 26 fills bucketLookup and branch 16 fills
 * seatingChartType, and branch 4 reads both to turn tapped features into a selection. Branch 4
 * then hands the result to new consumers with ids 9 and 10, in that order, so the selection is
 * published before any listing is highlighted.
 */
package com.galrotro.maps.mapbox.hybrid

import android.graphics.Rect
import arrow.core.Option
import arrow.core.Tuple5
import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression.all
import com.mapbox.mapboxsdk.style.expressions.Expression.eq
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.literal
import com.mapbox.mapboxsdk.style.layers.BackgroundLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.backgroundColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.utils.ColorUtils
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.rx.util.filterSome
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.maps.hybrid.HybridSelectedMarkerListings
import com.galrotro.maps.mapbox.ZoneMapUtil
import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.model.map.HybridListingBucketMeta
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.model.util.hybrid.HybridSeatingChartType
import com.galrotro.maps.util.MapStats
import com.galrotro.maps.util.MapViewUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Consumer for the Rx subscriptions of [HybridMapView]; [classId] selects the action.
 */
@Suppress(
    "NestedLambdaShadowedImplicitParameter",
    "RedundantSamConstructor",
    "UnnecessaryVariable",
)
/**
 * Any classId not matched by 0 through 26, negatives included, falls into the else branch, so that
 * branch must only be wired to a stream emitting a Tuple5.
 */
internal class HybridMapViewConsumer(
    private val view: HybridMapView,
    private val classId: Int,
) : Consumer<Any> {

    /**
     * Every branch begins with an unchecked cast. A wrong outer type throws ClassCastException at
     * once. For Pair, Triple, Map or Tuple5 the element types are not checked until an element is
     * read.
     */
    override fun accept(e: Any) {
        val it = e
        when (classId) {
            0 -> {
                val it = (it as MapboxMap)
                MapViewUtils.clearSelectedSource(it)
                view.clearTooltip(it)
            }

            1 -> {
                val it = (it as MapboxMap)
                view.resetCamera(it, false)
            }

            2 -> {
                // The Rect is read field by field into the padding array in left, top, right,
                // bottom order.
                val (it, bottomSheetOffset) = (it as Pair<MapboxMap, Rect>)

                // The builder starts from the current camera position, so target, zoom, bearing
                // and tilt stay as they are and only padding changes. For example, Rect(0, 0, 0,
                // 400) gives padding [0, 0, 0, 400], which reserves 400 pixels at the bottom for
                // the sheet.
                val update = CameraPosition.Builder(it.cameraPosition).apply {
                    padding = doubleArrayOf(
                        bottomSheetOffset.left.toDouble(),
                        bottomSheetOffset.top.toDouble(),
                        bottomSheetOffset.right.toDouble(),
                        bottomSheetOffset.bottom.toDouble(),
                    )
                }.build()

                // easeCamera animates to the padded position instead of jumping to it.
                it.easeCamera(CameraUpdateFactory.newCameraPosition(update))
            }

            3 -> {
                val it = (it as MapboxMap)
                view.resetCamera(it, true)
            }

            4 -> {
                // Only the feature list is used; the second element of the pair is ignored.
                val features = (it as Pair<List<Feature>, *>).first

                // An empty tap result clears the selection directly, and no stream is built.
                if (features.isEmpty()) {
                    view.clearSelectedMarkerListings()
                } else {
                    // Features whose id() is null become None and are dropped by filterSome, so
                    // only features with an id are looked up.
                    val item1 = Observable.fromIterable(features)
                        .map { Option.fromNullable(it.id()) }
                        .filterSome()

                    // combineLatest emits nothing until this relay has a value. Branch 26 pushes
                    // bucket maps into it, so taps that arrive before then only produce a result
                    // once the buckets come in.
                    val item2 = view.bucketLookup

                    // combineLatest pairs each feature id with the latest bucket map, and
                    // firstOrError keeps only the first pair. So only the first feature with a
                    // non-null id selects listings, and a key missing from the map yields an empty
                    // list. If no feature has an id, the stream completes without emitting.
                    val widgetUpdateItem = Observable.combineLatest(
                        listOf(item1, item2),
                        Function<Array<Any>, Pair<String, Map<String, HybridListingBucketMeta>>> { array ->
                            (array[0] as String) to (array[1] as Map<String, HybridListingBucketMeta>)
                        },
                    )
                        .map { (key, buckets) -> buckets[key]?.listings.orEmpty() }
                        .firstElement().toFlowable()

                    // withLatestFrom on a Flowable needs a Publisher, so the relay is converted
                    // here. LATEST keeps only the newest chart type if it backs up.
                    val item3 = (view.seatingChartType)
                        .toFlowable(BackpressureStrategy.LATEST)

                    // withLatestFrom drops the listings if seatingChartType has not emitted yet.
                    // Branch 16 is the branch that feeds it. A ZONE chart type maps to
                    // ZoomMode.ZONE, and any other type maps to ZoomMode.NONE.
                    widgetUpdateItem.withLatestFrom(
                        item3,
                        BiFunction<List<Listing>, HybridSeatingChartType, Pair<List<Listing>, HybridSeatingChartType>> { listings, chartType ->
                            listings to chartType
                        },
                    )
                        .map { (listings, chartType) ->
                            HybridSelectedMarkerListings(
                                listings,
                                if (chartType == HybridSeatingChartType.ZONE) ZoomMode.ZONE else ZoomMode.NONE,
                            )
                        }
                        .doOnNext(HybridMapViewConsumer(view, 9))
                        .doOnNext(HybridMapViewConsumer(view, 10))
                        .toObservable()
                        .subscribe()
                }
            }

            5 -> {
                val it = (it as SectionRowData)

                // The highlighted feature must be present; a null here throws
                // NullPointerException.
                val highlightedFeature = it.markerOptionsTriple.highlightedFeature!!

                val geometry = highlightedFeature
                    .shape

                val map = it.markerOptionsTriple.mapAndGeoJson.map

                val context = (view.context)

                // The same helper as branch 11. Here the first callback does nothing and the
                // second refreshes the map debug state, while branch 11 uses them to fill the
                // selected-marker source and to clear the tooltip.
                MapViewUtils.highlightSectionRowFeature(
                    context,
                    map,
                    geometry,
                    { },
                    { view.updateMapDebugState(map) },
                )
            }

            6 -> {
                val it = (it as SectionRowData)

                val map = it.markerOptionsTriple.mapAndGeoJson.map

                // The tooltip is cleared before the sources are emptied.
                view.clearTooltip(map)

                // clear highlights
                listOf("selected", "selected-marker", "zones").forEach {
                    // These ids match the source that branch 11 writes, the source that branch
                    // 21's selected layers draw from, and the zones source that the else branch
                    // creates.
                    MapViewUtils.clearSource(map, it)
                }
            }

            7 -> {
                val it = (it as kotlin.collections.HashMap<kotlin.String, com.galrotro.maps.model.map.HybridListingBucketMeta>)

                // An empty bucket map sends no signal; bucketEmitted only ever receives true, and
                // only for a non-empty map.
                if (it.isNotEmpty()) {
                    view.bucketEmitted.accept(true)
                }
            }

            8 -> {
                val it = (it as MapboxMap)

                view.updateMapDebugState(it)
            }

            9 -> {
                val it = (it as HybridSelectedMarkerListings)

                // Pushing to selectedMarkerListings happens before branch 10 runs, because branch
                // 4 chains doOnNext with id 9 ahead of id 10.
                view.selectedMarkerListings.accept(it)
            }

            10 -> {
                val it = (it as HybridSelectedMarkerListings)
                val listings = it.listings

                // listings can be null, as branch 13 sends. For example, a ZONE selection with
                // three listings highlights the first one, while a NONE selection or an empty or
                // null list leaves highlightedListing untouched.
                if (it.zoom == ZoomMode.ZONE && listings.isNotNullOrEmpty()) {
                    view.highlightedListing.accept(listings[0].toOption())
                }
            }

            11 -> {
                val it = (it as SectionRowData)

                val map = it.markerOptionsTriple.mapAndGeoJson.map

                // The loaded style must already contain a GeoJsonSource named selected-marker;
                // otherwise a `!!` throws.
                val source = map.style!!.getSourceAs<GeoJsonSource>("selected-marker")!!

                // As in branch 5, a null highlighted feature throws here.
                val highlightedFeature = it.markerOptionsTriple.highlightedFeature!!

                val markerOptions = highlightedFeature.markerOptions

                val mapboxFeature = highlightedFeature.feature

                val geometry = highlightedFeature
                    .shape

                // The marker title serves as the map key in the debug log.
                view.logDebug("Selecting marker with map key: ${markerOptions.title}")

                val context = (view.context)

                MapViewUtils.highlightSectionRowFeature(
                    context,
                    map,
                    geometry,
                    { source.setGeoJson(mapboxFeature) },
                    { view.clearTooltip(map) },
                )
            }

            12 -> {
                val it = (it as MapboxMap)

                // Same steps as branch 0.
                MapViewUtils.clearSelectedSource(it)
                view.clearTooltip(it)
            }

            13 -> {
                val it = (it as MapAndGeoJsonSource)

                val map = it.map

                // Same clearing as branch 12, plus the selection reset below.
                MapViewUtils.clearSelectedSource(map)
                view.clearTooltip(map)

                // Clear the selected listings
                view.selectedMarkerListings.accept(HybridSelectedMarkerListings(null, ZoomMode.NONE))
            }

            14 -> {
                val it = (it as MapboxMap)

                view.updateMapDebugState(it)
            }

            15 -> {
                val it = (it) as MapStats
                view.recordMapStats(it)
            }

            16 -> {
                // Destructures the chart type, the marker geometry and the bucket map from one
                // emission.
                val (chartType, geojson, bucketMap) = (it as kotlin.Triple<com.galrotro.maps.model.util.hybrid.HybridSeatingChartType, com.mapbox.geojson.FeatureCollection, kotlin.collections.Map<kotlin.String, com.galrotro.maps.model.map.HybridListingBucketMeta>>)

                // The type is published before the features, so when either features relay fires,
                // seatingChartType already holds the matching type.
                view.seatingChartType.accept(chartType)

                val features = Pair(geojson, bucketMap)

                // Only ZONE and SECTION_ROW forward the geometry; any other chart type updates
                // seatingChartType and nothing else.
                when (chartType) {
                    HybridSeatingChartType.ZONE -> {
                        view.zoneFeatures.accept(features)
                    }

                    HybridSeatingChartType.SECTION_ROW -> {
                        view.sectionFeatures.accept(features)
                    }

                    else -> {}
                }
            }

            17 -> {
                val it = (it as List<Feature>)

                view.selectedFeatures.accept(it)
            }

            18 -> {
                val it = (it as MapboxMap)
                // Publishes the camera position the map has at the moment this value arrives.
                view.cameraPosition.accept(it.cameraPosition)
            }

            19 -> {
                val it = (it as VenueConfig)
                view.setVenueConfig(it)
            }

            20 -> {
                val it = (it as MapboxMap)
                // The style must be loaded; a null style throws.
                val style = it.style!!

                val outlineShadow = style.getLayer("outline-shadow")
                val background = style.getLayer("background-fill")

                // A layer is added only when outline-shadow exists and no background-fill exists
                // yet, so repeated emissions do not stack backgrounds. Index 0 puts the fill
                // beneath every other layer.
                if (outlineShadow != null && background == null) {
                    val color = view.mapBackgroundColor

                    // Create a background fill layer
                    style.addLayerAt(BackgroundLayer("background-fill").withProperties(backgroundColor(ColorUtils.colorToRgbaString(color))), 0)
                }
            }

            21 -> {
                val it = (it as MapboxMap)

                val layers = it.style!!.layers

                // The anchors are the last ids in the base section and row lists. If a list is
                // empty or its last layer is missing, the check below fails and no layers are
                // added.
                val sectionBase = layers.find { it.id == HybridSectionRowMapUtil.BASE_SECTION_MARKER_LAYERS.lastOrNull() }

                val rowBase = layers.find { it.id == HybridSectionRowMapUtil.BASE_ROW_MARKER_LAYERS.lastOrNull() }

                val selectedBase = layers.find { it.id == "selected-marker" }

                // Each new layer goes directly above its base or the layer just added, so within
                // each group the prime markers draw over the bundle markers.
                if (sectionBase != null && rowBase != null && selectedBase != null) {
                    /**
                     * Section Markers: Bundle
                     */
                    SymbolLayer("section-markers-bundles", "listings").apply {
                        setProperties(
                            iconImage("package-normal"),
                            iconAllowOverlap(true),
                        )
                        setFilter(
                            all(
                                eq(get("detail"), "section"),
                                eq(get("bucket"), 8),
                            ),
                        )
                        // Mapbox shows a layer when zoom is at least minZoom and below maxZoom.
                        // With maxZoom 5 here and minZoom 5 on the row layers, a zoom of 4.5 shows
                        // section markers and a zoom of 5.0 shows row markers, never both.
                        maxZoom = 5f
                    }.also { layer ->
                        it.style!!.addLayerAbove(layer, sectionBase.id)
                    }

                    /**
                     * Section Markers: Prime
                     */
                    SymbolLayer("section-markers-prime", "listings").apply {
                        setProperties(
                            iconImage("prime-normal"),
                            iconAllowOverlap(true),
                        )
                        setFilter(
                            all(
                                eq(get("detail"), "section"),
                                eq(get("bucket"), 9),
                            ),
                        )
                        maxZoom = 5f
                    }.also { layer ->
                        it.style!!.addLayerAbove(layer, "section-markers-bundles")
                    }

                    /**
                     * Row Markers: Bundle
                     */
                    SymbolLayer("row-markers-bundles", "listings").apply {
                        setProperties(
                            iconImage("package-normal"),
                            iconAllowOverlap(true),
                        )
                        setFilter(
                            all(
                                eq(get("detail"), "row"),
                                eq(get("bucket"), 8),
                            ),
                        )
                        minZoom = 5f
                    }.also { layer ->
                        it.style!!.addLayerAbove(layer, rowBase.id)
                    }

                    /**
                     * Row Markers: Prime
                     */
                    SymbolLayer("row-markers-prime", "listings").apply {
                        setProperties(
                            iconImage("prime-normal"),
                            iconAllowOverlap(true),
                        )
                        setFilter(
                            all(
                                eq(get("detail"), "row"),
                                eq(get("bucket"), 9),
                            ),
                        )
                        minZoom = 5f
                    }.also { layer ->
                        it.style!!.addLayerAbove(layer, "row-markers-bundles")
                    }

                    /**
                     * Selected Markers: Prime
                     */
                    SymbolLayer("selected-marker-prime", "selected-marker").apply {
                        setProperties(
                            iconImage("prime-selected"),
                            iconAllowOverlap(true),
                        )
                        setFilter(
                            all(eq(get("bucket"), 9)),
                        )
                    }.also { layer ->
                        it.style!!.addLayerAbove(layer, selectedBase.id)
                    }

                    /**
                     * Selected Markers: Bundle
                     */
                    SymbolLayer("selected-marker-bundle", "selected-marker").apply {
                        setProperties(
                            iconImage("package-selected"),
                            iconAllowOverlap(true),
                        )
                        setFilter(
                            all(eq(get("bucket"), 8)),
                        )
                    }.also { layer ->
                        it.style!!.addLayerAbove(layer, "selected-marker-prime")
                    }
                }
            }

            22 -> {
                val it = (it as MapboxMap)
                view.setInitialZoom(it)
            }

            23 -> {
                val it = (it as Pair<Boolean, Boolean>)
                // The boolean pair is passed through to the view without change.
                view.setAllowTouch(it)
            }

            24 -> {
                // Pair is covariant, so this fits the setter's element types
                val it = (it as Pair<Nothing, Nothing>)
                view.setMapConfig(it)
            }

            25 -> {
                val it = (it as MapGeometryResponse)
                view.setMapGeometry(it)
            }

            26 -> {
                // Destructures the target map and source, the marker collection and the bucket map
                // from one emission.
                val (mapAndSource, markers, bucketInfo) = (it as kotlin.Triple<com.galrotro.maps.mapbox.hybrid.MapAndGeoJsonSource, com.mapbox.geojson.FeatureCollection, kotlin.collections.HashMap<kotlin.String, com.galrotro.maps.model.map.HybridListingBucketMeta>>)

                val map = mapAndSource.map

                val source = mapAndSource.geoJsonSource

                // features() must be non-null or the `!!` throws before the source is updated.
                view.logDebug("Setting markers, count: ${markers.features()!!.size}")
                // setGeoJson replaces the whole contents of the source with this collection.
                source.setGeoJson(markers)

                // Show all section layers again
                HybridSectionRowMapUtil.setAllSectionLayersVisible(map)

                // Signal the observers that the bucket state is now known
                (view.bucketLookup as BehaviorRelay<HashMap<String, HybridListingBucketMeta>>).accept(bucketInfo)
            }

            else -> {
                // Only the first and third elements of the tuple are used.
                val (mapAndListingsSource, _, bucketedListings) = (it as Tuple5<MapAndGeoJsonSource, *, Map<String, HybridListingBucketMeta>, *, *>)

                val context = (view.context)

                val map = mapAndListingsSource.map

                // Add the zones source if it doesn't exist yet
                val style = map.style!!
                // The zones source is created empty once, and later emissions reuse it. Branch 6
                // clears the same source.
                if (style.getSource("zones") == null) {
                    style.addSource(GeoJsonSource("zones"))
                }

                // Make a polygon from each bucket's first listing
                val features = mutableListOf<Feature>()

                val zs = bucketedListings.values

                // With no buckets, highlightZoneGeometry is not called, so whatever was drawn
                // before stays. With buckets but no polygons, it is called with an empty list.
                if (zs.isNotEmpty()) {
                    for (meta in zs) {
                        val listings = meta.listings

                        if (listings.isNotEmpty()) {
                            // Each polygon is built from the bucket meta and its first listing.
                            // Buckets with no listings are skipped, and null results are dropped.
                            // For example, three buckets where one is empty and one yields null
                            // give a single feature.
                            val poly = HybridListingGeojsonHelper.buildPolygonFeature(
                                meta,
                                listings[0],
                            )

                            if (poly != null) {
                                features += poly
                            }
                        }
                    }

                    // Highlight the zone
                    ZoneMapUtil.highlightZoneGeometry(context, map, features)
                }
            }
        }
    }
}
