/*
 * Runs one of many map operations for a GalroTroMapView, choosing it by the integer fixed at
 * construction and casting the single untyped value each Rx emission carries to the shape that
 * branch expects. Some branches only forward the value to a method or relay on the view, while
 * others work on the Mapbox style directly: they add layers, fill GeoJSON sources, highlight zones
 * and compute camera targets for a selected marker or zone. The marker and zone selection branches
 * write start and end camera values onto the view before they start the autofocus animator, and
 * that animator feeds runAnimationFrame. A value of the wrong shape makes the branch's cast throw.
 */
package com.galrotro.maps.mapbox

import android.location.Location

import androidx.core.content.ContextCompat

import arrow.core.Option
import arrow.core.Tuple4
import arrow.core.Tuple5
import arrow.core.toOption

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.BackgroundLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PaintPropertyValue
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.utils.ColorUtils
import com.galrotro.maps.mapbox.hybrid.MapAndGeoJsonSource
import com.galrotro.maps.model.map.LegacyListingBucketMeta
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.model.util.LegacySeatingChartType
import com.galrotro.maps.util.LegacyMapViewUtils
import com.galrotro.maps.util.LegacySelectedMarkerListings
import com.galrotro.maps.util.MapTransitionUtil
import com.galrotro.maps.util.MapViewUtils

import rx.functions.Action1

/**
 * Map work steps of [GalroTroMapView], the step being picked by [classId].
 */
class GalroTroMapViewAction(
    private val view: GalroTroMapView,
    private val classId: Int
) : Action1<Any?> {
    /**
     * No branch checks the value's type before it casts, so a mismatched emission throws
     * ClassCastException inside the Rx callback instead of being ignored.
     */
    override fun call(it: Any?) {
        // Any classId outside 0 to 20 falls into the final else branch, which treats the value as
        // LegacySelectedMarkerListings.
        when (classId) {
            0 -> view.setMarkers(it as kotlin.Pair<GeoJsonSource, FeatureCollection>)
            1 -> {
                val map = it as MapboxMap
                val outlineShadow = map.style!!.getLayer("outline-shadow")
                // Both lookups go through style!!, which throws if the map has no style loaded
                // yet.
                val backgroundFill = map.style!!.getLayer("background-fill")
                // Once the outline shadow is there, add a background fill at the bottom and hide the field center.
                if (outlineShadow != null && backgroundFill == null) {
                    // The backgroundFill == null check makes this step run only once: after the
                    // layer exists, later calls change nothing, including the field-center
                    // visibility.
                    val background = BackgroundLayer("background-fill")
                    // The color comes from a resource looked up through the view's context and is
                    // turned into an rgba string, because the paint property takes a string.
                    val color = ColorUtils.colorToRgbaString(ContextCompat.getColor(view.context, 2131100392))
                    background.setProperties(PaintPropertyValue("background-color", color))
                    // Index 0 puts the background under every other layer, so it paints behind the
                    // seating geometry instead of covering it.
                    map.style!!.addLayerAt(background, 0)
                    val fieldCenter = map.style!!.getLayer("field-center")
                    if (fieldCenter != null) {
                        fieldCenter.setProperties(PropertyFactory.visibility("none"))
                    }
                }
            }
            2 -> {
                val map = it as MapboxMap
                // Each layer id is compared with the last entry of the section list, then the last
                // entry of the row list, then "selected-marker", so each of the three anchors is
                // found wherever it sits in the style.
                val layers = map.style!!.layers
                var sectionMarkerLayer: Layer? = null
                var rowMarkerLayer: Layer? = null
                var selectedMarkerLayer: Layer? = null
                for (layer in layers) {
                    val sectionLayers = LegacySectionRowMapUtil.BASE_SECTION_MARKER_LAYERS
                    if (layer.id == sectionLayers[sectionLayers.size - 1]) {
                        sectionMarkerLayer = layer
                    } else {
                        val rowLayers = LegacySectionRowMapUtil.BASE_ROW_MARKER_LAYERS
                        if (layer.id == rowLayers[rowLayers.size - 1]) {
                            rowMarkerLayer = layer
                        } else if (layer.id == "selected-marker") {
                            selectedMarkerLayer = layer
                        }
                    }
                }
                // Package (bucket 8) and prime (bucket 9) markers on top of the section, row and selected marker layers.
                if (sectionMarkerLayer != null && rowMarkerLayer != null && selectedMarkerLayer != null) {
                    // The section and row layers read the "listings" source and split the zoom
                    // range between them: the section pair has maxZoom 5 and the row pair has
                    // minZoom 5, so at any zoom only one of the two pairs can be drawn.
                    val sectionBundles = SymbolLayer("section-markers-bundles", "listings")
                    sectionBundles.setProperties(
                        PropertyFactory.iconImage("package-normal"),
                        PropertyFactory.iconAllowOverlap(true)
                    )
                    sectionBundles.setFilter(
                        Expression.all(
                            Expression.eq(Expression.ExpressionLiteral("detail"), "section"),
                            Expression.eq(Expression.ExpressionLiteral("bucket"), 8)
                        )
                    )
                    sectionBundles.maxZoom = 5f
                    // Adding sectionPrime above sectionBundles, and rowPrime above rowBundles,
                    // draws prime icons over package icons where they overlap, since overlap is
                    // allowed.
                    map.style!!.addLayerAbove(sectionBundles, sectionMarkerLayer.id)

                    val sectionPrime = SymbolLayer("section-markers-prime", "listings")
                    sectionPrime.setProperties(
                        PropertyFactory.iconImage("prime-normal"),
                        PropertyFactory.iconAllowOverlap(true)
                    )
                    sectionPrime.setFilter(
                        Expression.all(
                            Expression.eq(Expression.ExpressionLiteral("detail"), "section"),
                            Expression.eq(Expression.ExpressionLiteral("bucket"), 9)
                        )
                    )
                    sectionPrime.maxZoom = 5f
                    map.style!!.addLayerAbove(sectionPrime, sectionBundles.id)

                    val rowBundles = SymbolLayer("row-markers-bundles", "listings")
                    rowBundles.setProperties(
                        PropertyFactory.iconImage("package-normal"),
                        PropertyFactory.iconAllowOverlap(true)
                    )
                    rowBundles.setFilter(
                        Expression.all(
                            Expression.eq(Expression.ExpressionLiteral("detail"), "row"),
                            Expression.eq(Expression.ExpressionLiteral("bucket"), 8)
                        )
                    )
                    rowBundles.minZoom = 5f
                    map.style!!.addLayerAbove(rowBundles, rowMarkerLayer.id)

                    val rowPrime = SymbolLayer("row-markers-prime", "listings")
                    rowPrime.setProperties(
                        PropertyFactory.iconImage("prime-normal"),
                        PropertyFactory.iconAllowOverlap(true)
                    )
                    rowPrime.setFilter(
                        Expression.all(
                            Expression.eq(Expression.ExpressionLiteral("detail"), "row"),
                            Expression.eq(Expression.ExpressionLiteral("bucket"), 9)
                        )
                    )
                    rowPrime.minZoom = 5f
                    map.style!!.addLayerAbove(rowPrime, rowBundles.id)

                    // The selected variants read the "selected-marker" source and filter only on
                    // bucket. Here the package layer is stacked above the prime layer, the reverse
                    // of the section and row pairs.
                    val selectedPrime = SymbolLayer("selected-marker-prime", "selected-marker")
                    selectedPrime.setProperties(
                        PropertyFactory.iconImage("prime-selected"),
                        PropertyFactory.iconAllowOverlap(true)
                    )
                    selectedPrime.setFilter(Expression.all(Expression.eq(Expression.ExpressionLiteral("bucket"), 9)))
                    map.style!!.addLayerAbove(selectedPrime, selectedMarkerLayer.id)

                    val selectedBundle = SymbolLayer("selected-marker-bundle", "selected-marker")
                    selectedBundle.setProperties(
                        PropertyFactory.iconImage("package-selected"),
                        PropertyFactory.iconAllowOverlap(true)
                    )
                    selectedBundle.setFilter(Expression.all(Expression.eq(Expression.ExpressionLiteral("bucket"), 8)))
                    map.style!!.addLayerAbove(selectedBundle, selectedPrime.id)
                }
            }
            3 -> view.updateUiSettings(it as MapboxMap)
            4 -> view.highlightSeatingChart(it as kotlin.Pair<MapboxMap, LegacySeatingChartType>)
            5 -> view.resetCamera(it as MapboxMap)
            6 -> {
                // Expected shape: Triple(Pair(MapboxMap, GeoJsonSource), FeatureCollection, bucket
                // map); the map is handed to bucketLookup once the source is updated.
                val triple = it as Triple<*, *, *>
                val mapAndSource = triple.first as Pair<*, *>
                val map = mapAndSource.first as MapboxMap
                val source = mapAndSource.second as GeoJsonSource
                val features = triple.second as FeatureCollection
                // features()!! throws if the collection carries no feature list, before the source
                // is touched.
                view.logger().d("GalroTroMapView", "Setting markers, count: " + features.features()!!.size)
                source.setGeoJson(features)
                // Only the first emission takes this path. The flag is cleared first, so every
                // later set of markers goes through the else branch.
                if (view.isFirstMarkerSet) {
                    view.isFirstMarkerSet = false
                    if (!view.autofocusListing) {
                        val animation = LegacySectionRowMapUtil.createSectionAnimation(map, view.createSectionAnimationListener())
                        view.sectionAnimation = animation
                        animation.start()
                    }
                } else {
                    val sectionAnimation = view.sectionAnimation
                    if (sectionAnimation != null) {
                        // An animation that was created but never started is cancelled, and the
                        // section layers are shown directly instead. A started or running one is
                        // only cancelled, and this branch leaves the layer visibility alone.
                        if (!sectionAnimation.isStarted && !sectionAnimation.isRunning) {
                            sectionAnimation.cancel()
                            if (!view.autofocusListing) {
                                LegacySectionRowMapUtil.setAllSectionLayersVisible(map)
                            }
                        } else {
                            sectionAnimation.cancel()
                        }
                    } else if (!view.autofocusListing) {
                        LegacySectionRowMapUtil.setAllSectionLayersVisible(map)
                    }
                }
                view.bucketLookup.call(triple.third as Map<*, *>)
            }
            7 -> {
                // Only tuple.a, a Pair(MapboxMap, GeoJsonSource), and tuple.c, the bucket map, are
                // read here.
                val tuple = it as Tuple5<*, *, *, *, *>
                val mapAndSource = tuple.a as Pair<*, *>
                val firstMap = mapAndSource.first as MapboxMap
                val context = view.context
                val onZonesHighlighted = { view.onZonesHighlighted(firstMap) }
                val source = MapAndGeoJsonSource(mapAndSource.first as MapboxMap, mapAndSource.second as GeoJsonSource)
                val map = source.map
                val style = map.style!!
                // The "zones" source is created only on the first pass; later passes reuse it.
                if (style.getSource("zones") == null) {
                    style.addSource(GeoJsonSource("zones"))
                }
                val zoneFeatures = ArrayList<Feature>()
                val buckets = (tuple.c as Map<*, *>).values
                // An empty bucket map skips both the highlight and the callback. With buckets
                // present, the highlight runs even if no feature was built.
                if (!buckets.isEmpty()) {
                    for (meta in buckets) {
                        val listings = (meta as LegacyListingBucketMeta).listings
                        if (!listings.isEmpty()) {
                            // Each bucket contributes at most one polygon, built from its first
                            // listing; buckets with no listings, or whose helper returns null, are
                            // skipped.
                            val feature = LegacyListingGeojsonHelper.buildPolygonFeature(meta, listings[0])
                            if (feature != null) {
                                zoneFeatures.add(feature)
                            }
                        }
                    }
                    ZoneMapUtil.highlightZoneGeometry(context, map, zoneFeatures)
                    onZonesHighlighted()
                }
            }
            8 -> LegacyMapViewUtils.hideOrShowMarkers(it as MapboxMap, view.autofocusListing)
            9 -> {
                val tuple = it as Tuple4<*, *, *, *>
                // Only the map is needed, dug out of tuple.a, a Triple whose first item is
                // Pair(map, source).
                val map = ((tuple.a as Triple<*, *, *>).first as Pair<*, *>).first as MapboxMap
                view.clearTooltip(map)
                val sourceIds = arrayOf("selected", "selected-marker", "zones")
                for (sourceId in sourceIds) {
                    MapViewUtils.clearSource(map, sourceId)
                }
            }
            10 -> {
                val tuple = it as Tuple4<*, *, *, *>
                // state is Triple(Pair(map, source), Option of a selection Triple,
                // MapGeometryResponse), and tuple.d holds the bottom inset in pixels.
                val state = tuple.a as Triple<*, *, *>
                val map = (state.first as Pair<*, *>).first as MapboxMap
                val selectedMarkerSource = map.style!!.getSourceAs<GeoJsonSource>("selected-marker")
                val bottomInset = tuple.d as Int
                val geometryResponse = state.third as MapGeometryResponse
                // The selection Option has to hold a value here; casting null to a non-null Triple
                // throws.
                val selection = (state.second as Option<*>).orNull() as Triple<*, *, *>
                val markerFeature = selection.first as Feature
                val markerOptions = selection.second as MarkerOptions
                val sectionRowFeature = selection.third as Feature?
                val cameraPosition = map.cameraPosition
                // The start values are taken from the live camera before any end values are worked
                // out.
                view.startCameraPosition = cameraPosition.target
                view.startZoom = cameraPosition.zoom
                val position = markerOptions.position
                val center = geometryResponse.center
                // Location.distanceBetween writes the distance in meters into results[0] and the
                // initial bearing in degrees into results[1].
                Location.distanceBetween(position.latitude, position.longitude, center.latitude, center.longitude, view.results)
                // Tilt grows with the distance to the map center, up to 45 degrees.
                view.endTilt = view.results[0].toDouble().coerceIn(0.0, 5.0) / 5.0 * 45.0
                // Bring the bearing into (-180, 180] and take the equivalent closest to 0.
                var bearing = view.results[1].toDouble()
                // Example: 190 becomes ((370 % 360) + 360) % 360 - 180 = -170. An input of exactly
                // 180 fails the < 180 test and comes out as -180, which the next step turns back
                // into 180.
                if (!(bearing >= -180.0) || !(bearing < 180.0)) {
                    bearing = ((bearing + 180.0) % 360.0 + 360.0) % 360.0 - 180.0
                }
                if (bearing == -180.0) {
                    bearing = 180.0
                }
                // Among bearing, bearing - 360 and bearing + 360, the one closest to 0 is kept as
                // endBearing.
                val distanceFromZero = Math.abs(bearing)
                if (Math.abs(bearing - 360.0) < distanceFromZero) {
                    bearing -= 360.0
                }
                val endBearing = if (Math.abs(bearing + 360.0) < distanceFromZero) bearing + 360.0 else bearing
                view.endBearing = endBearing
                if (sectionRowFeature != null) {
                    // The fitted camera uses the view's padding, with the bottom edge grown by the
                    // inset, plus the end bearing and tilt. Only its target is kept, since the
                    // zoom is worked out separately below. The !! throws if no camera can be
                    // fitted.
                    val cameraForGeometry = map.getCameraForGeometry(
                        sectionRowFeature.geometry()!!,
                        intArrayOf(
                            view.mapPaddingLeft,
                            view.mapPaddingTop,
                            view.mapPaddingRight,
                            bottomInset + view.mapPaddingBottom
                        ),
                        endBearing,
                        view.endTilt
                    )!!
                    view.endCameraPosition = cameraForGeometry.target
                } else {
                    // A new RuntimeException is logged only for its stack trace. In this case
                    // endCameraPosition keeps whatever value it held before.
                    view.logger().e(
                        "GalroTroMapView",
                        "Warning! trying to animate listing with marker options { " + markerOptions +
                            " } but null section/row geometry! Event id: " + view.mapDataController.eventIdIfAvailable(),
                        RuntimeException()
                    )
                }
                if (view.endCameraPosition == null) {
                    // If there is still no end target, the end equals the start, so the move has
                    // zero length and the zoom rule below gives 8.
                    view.endCameraPosition = view.startCameraPosition
                }
                val startTarget = view.startCameraPosition!!
                val endTarget = view.endCameraPosition!!
                // Short moves end at zoom 8, long ones keep the start zoom (at least 2), log-scaled in between.
                var zoom = view.startZoom
                if (zoom < 2.0) {
                    zoom = 2.0
                }
                // Travel is the straight-line difference in raw degrees of latitude and longitude,
                // clamped to [1, 50]. At 50 the zoom stays at the start zoom, raised to at least
                // 2.
                val travel = Math.hypot(
                    startTarget.latitude - endTarget.latitude,
                    startTarget.longitude - endTarget.longitude
                ).coerceIn(1.0, 50.0)
                if (travel == 1.0) {
                    zoom = 8.0
                } else if (travel != 50.0) {
                    // Example: start zoom 4 and travel 8 give ln(7)/ln(49) = 0.5, so zoom = 8 - 4
                    // * 0.5 = 6. Travel up to 2 gives a logarithm of 0 or below, which is clamped
                    // to 0, so the zoom stays at 8.
                    zoom = 8.0 - (8.0 - zoom) * (Math.log(travel - 1.0) / Math.log(49.0)).coerceAtLeast(0.0)
                }
                view.endZoom = zoom
                view.logger().d("GalroTroMapView", "Selecting marker with map key: " + markerOptions.title)
                // The callbacks passed here show the selected marker and its tooltip on the
                // "selected-marker" source looked up above.
                MapViewUtils.highlightSectionRowFeature(
                    view.context,
                    map,
                    sectionRowFeature,
                    { view.showSelectedMarker(selectedMarkerSource, map, markerFeature, markerOptions) },
                    { view.showSelectedMarkerTooltip(map, markerFeature, markerOptions, selectedMarkerSource) }
                )
                if (view.autofocusListing) {
                    // The listener sends each animated float, together with this map, to
                    // runAnimationFrame, which reads the start and end values set above.
                    view.autofocusAnimator.addUpdateListener { animator ->
                        view.runAnimationFrame(animator.animatedValue as Float, map)
                    }
                    view.autofocusAnimator.start()
                }
            }
            11 -> {
                // Branch 14 does the same two steps: it clears the selected source and then the
                // tooltip.
                val map = it as MapboxMap
                MapViewUtils.clearSelectedSource(map)
                view.clearTooltip(map)
            }
            12 -> {
                val tuple = it as Tuple4<*, *, *, *>
                // tuple.c carries the animation value for one frame. It is applied to the map
                // taken from the same nested state as in branch 10.
                val map = ((tuple.a as Triple<*, *, *>).first as Pair<*, *>).first as MapboxMap
                view.runAnimationFrame(tuple.c as Float, map)
            }
            13 -> view.cameraPosition.call((it as MapboxMap).cameraPosition)
            14 -> {
                val map = it as MapboxMap
                MapViewUtils.clearSelectedSource(map)
                view.clearTooltip(map)
            }
            15 -> {
                val tuple = it as Tuple4<*, *, *, *>
                val state = tuple.a as Triple<*, *, *>
                val geometryResponse = state.third as MapGeometryResponse
                // The zone geometry is the nullable third item of the selection Triple. As in
                // branch 10, an empty Option makes the cast throw.
                val zoneFeature = ((state.second as Option<*>).orNull() as Triple<*, *, *>).third as Feature?
                val map = ((tuple.a as Triple<*, *, *>).first as Pair<*, *>).first as MapboxMap
                // The first callback is empty, so no marker is shown for a zone; only
                // onSelectedZoneHighlighted runs.
                MapViewUtils.highlightSectionRowFeature(
                    view.context,
                    map,
                    zoneFeature,
                    {},
                    { view.onSelectedZoneHighlighted(map) }
                )
                val bottomInset = tuple.d as Int
                val cameraPosition = map.cameraPosition
                // The zone end camera uses the same padding rule as branch 10, with the bottom
                // inset added to the bottom padding.
                val endCameraPositionForZone = MapTransitionUtil.getEndCameraPositionForZone(
                    map,
                    zoneFeature,
                    view.mapPaddingLeft,
                    view.mapPaddingTop,
                    view.mapPaddingRight,
                    bottomInset + view.mapPaddingBottom
                )
                view.startCameraPosition = cameraPosition.target
                val endTarget = endCameraPositionForZone.target
                view.endCameraPosition = endTarget
                val center = geometryResponse.center
                // Unlike branch 10, tilt is measured from the zone's end target, not from a marker
                // position, to the geometry center.
                Location.distanceBetween(endTarget.latitude, endTarget.longitude, center.latitude, center.longitude, view.results)
                // Tilt grows with the distance to the map center, up to 45 degrees.
                view.endTilt = view.results[0].toDouble().coerceIn(0.0, 5.0) / 5.0 * 45.0
                // Zone transitions always end facing north, and the end zoom comes from the zone
                // camera instead of the log rule in branch 10.
                view.endBearing = 0.0
                view.startZoom = cameraPosition.zoom
                view.endZoom = endCameraPositionForZone.zoom
                if (view.autofocusListing) {
                    view.autofocusAnimator.addUpdateListener { animator ->
                        view.runAnimationFrame(animator.animatedValue as Float, map)
                    }
                    view.autofocusAnimator.start()
                }
            }
            16 -> {
                val tuple = it as Tuple4<*, *, *, *>
                val map = ((tuple.a as Triple<*, *, *>).first as Pair<*, *>).first as MapboxMap
                // Same frame step as branch 12, for the zone transition.
                view.runAnimationFrame(tuple.c as Float, map)
            }
            // Only the chart type, the first item of the Triple, is forwarded.
            17 -> view.seatingChartType.call((it as Triple<*, *, *>).first as LegacySeatingChartType)
            18 -> {
                val triple = it as Triple<*, *, *>
                val features = triple.second as FeatureCollection
                val buckets = triple.third as Map<*, *>
                // The features and bucket map are bundled into one pair. Chart types other than
                // ZONE and SECTION_ROW drop it without emitting.
                val pair = Pair(features, buckets)
                val chartType = triple.first
                if (chartType == LegacySeatingChartType.ZONE) {
                    view.zoneFeatures.call(pair)
                } else if (chartType == LegacySeatingChartType.SECTION_ROW) {
                    view.sectionFeatures.call(pair)
                }
            }
            19 -> {
                val buckets = it as Map<*, *>
                // An empty bucket map emits nothing; bucketEmitted only ever receives true.
                if (buckets.size > 0) {
                    view.bucketEmitted.call(true)
                }
            }
            20 -> view.selectedMarkerListings.call(it as LegacySelectedMarkerListings)
            else -> {
                // Only the ZONE zoom mode with at least one listing emits, sending the first
                // listing wrapped in an Option; every other case emits nothing.
                val selected = it as LegacySelectedMarkerListings
                if (selected.zoom == ZoomMode.ZONE) {
                    val listings = selected.listings
                    if (!listings.isEmpty()) {
                        view.highlightedListing.call(listings[0].toOption())
                    }
                }
            }
        }
    }
}
