/*
 * Shows one selected point on the map when run with no arguments: if the view's autofocusListing
 * is false, it clears the tooltip, adds and selects a marker built from options, stores it as
 * view.pointMarker, and sets the GeoJSON source to hold only the given feature. With classId 0, an
 * autofocusing view instead gets an empty source, while classId 1 leaves the source as it was. The
 * two public constructors differ only in parameter order, and that order alone decides the id.
 */
package com.galrotro.maps.mapbox

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import java.util.Collections

class GalroTroMapViewLambda22 private constructor(classId: Int,
                                                  view: GalroTroMapView,
                                                  source: GeoJsonSource,
                                                  map: MapboxMap,
                                                  feature: Feature,
                                                  options: MarkerOptions) : () -> Unit {
    val classId: Int

    val options: MarkerOptions

    val feature: Feature

    val view: GalroTroMapView

    val map: MapboxMap

    val source: GeoJsonSource
    override fun invoke() {
        when (classId) {
            0 -> {
                when (view.autofocusListing) {
                    // While autofocusing, the source is set to an empty collection, so no selected
                    // feature stays drawn from it.
                    true -> source.setGeoJson(FeatureCollection.fromFeatures(ArrayList<Feature>()))
                    false -> {
                        // The old tooltip is cleared before the new marker is added, and
                        // pointMarker is assigned only after selection, so the view keeps a
                        // reference to the marker that is now shown.
                        view.clearTooltip(map)
                        val marker = map.addMarker(options)
                        map.selectMarker(marker)
                        view.pointMarker = marker
                        source.setGeoJson(FeatureCollection.fromFeatures(Collections.singletonList(feature)))
                    }
                }
            }
            else -> when {
                !view.autofocusListing -> {
                    view.clearTooltip(map)
                    val marker = map.addMarker(options)
                    map.selectMarker(marker)
                    view.pointMarker = marker
                    source.setGeoJson(FeatureCollection.fromFeatures(Collections.singletonList(feature)))
                }
            }
        }
    }

    /**
     * Passing map before source selects id 1, which does nothing when autofocusListing is true.
     */
    constructor(view: GalroTroMapView, map: MapboxMap, feature: Feature, options: MarkerOptions, source: GeoJsonSource) : this(1, view, source, map, feature, options)
    /**
     * Passing source before map selects id 0, which empties the source when autofocusListing is
     * true.
     */
    constructor(view: GalroTroMapView, source: GeoJsonSource, map: MapboxMap, feature: Feature, options: MarkerOptions) : this(0, view, source, map, feature, options)

    init {
        this.classId = classId
        this.view = view
        this.source = source
        this.map = map
        this.feature = feature
        this.options = options
    }
}
