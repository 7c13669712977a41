/*
 * Names the Mapbox layers for row and section markers and provides helpers that act on a
 * MapboxMap's current style. One restores icon opacity on the section marker layers; the other
 * installs, once per style, a hidden fill layer over a "sections" GeoJSON source built from bucket
 * metadata. Both read map.style with !!, so they throw unless a style is loaded.
 */
package com.galrotro.maps.mapbox.hybrid

import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.galrotro.maps.model.map.HybridListingBucketMeta

object HybridSectionRowMapUtil {
    val BASE_ROW_MARKER_LAYERS = Array(8) { "row-markers-$it" }

    val ROW_MARKER_LAYERS = BASE_ROW_MARKER_LAYERS + "row-markers-bundles" + "row-markers-prime"

    /**
     * Click lists insert "selected-fill" after the eight numbered names, giving 11 entries here
     * and 12 in the section variant, which also adds the invisible section layer.
     */
    val ROW_MARKER_LAYERS_CLICK =
        Array(8) { "row-markers-$it" } + "selected-fill" + "row-markers-bundles" + "row-markers-prime"

    val BASE_SECTION_MARKER_LAYERS = Array(8) { "section-markers-$it" }

    val SECTION_MARKER_LAYERS = BASE_SECTION_MARKER_LAYERS + "section-markers-bundles" + "section-markers-prime"

    val SECTION_MARKER_LAYERS_CLICK =
        Array(8) { "section-markers-$it" } + "selected-fill" + "section-layer-invisible" + "section-markers-bundles" + "section-markers-prime"

    fun setAllSectionLayersVisible(map: MapboxMap) {
        // Layers missing from the style come back null and are skipped; row marker layers are not
        // touched.
        SECTION_MARKER_LAYERS.map { map.style!!.getLayerAs<Layer>(it) }.forEach {
            it?.setProperties(PropertyFactory.iconOpacity(1f))
        }
    }

    /**
     * Feeds the "sections" source, once, with one invisible polygon per bucket, so taps on section
     * polygons register as well as taps on markers.
     */
    fun showSectionFeatures(
        featuresAndMap: Pair<Pair<FeatureCollection, Map<String, HybridListingBucketMeta>>, MapAndGeoJsonSource>
    ) {
        val (features, mapAndSource) = featuresAndMap
        val style = mapAndSource.map.style!!

        // The "sections" source marks that this has already run.
        if (style.getSource("sections") != null) {
            // no need to show sections again
            return
        }
        // The source is registered before any polygon is built, so from here on a repeat call
        // takes the early return.
        val sectionSource = GeoJsonSource("sections")
        style.addSource(sectionSource)

        // Buckets that yield no polygon are dropped.
        val polygonFeatures = features.second.values.mapNotNull {
            HybridListingGeojsonHelper.buildPolygonFeature(it, null)
        }

        if (style.getLayer("section-layer-invisible") == null) {
            style.addLayer(FillLayer("section-layer-invisible", "sections").apply {
                // Only features whose "detail" property equals "section" are filled.
                setFilter(Expression.all(Expression.eq(Expression.get("detail", Expression.properties()), "section")))
                setProperties(
                    PropertyFactory.fillColor("rgb(0, 0, 0)"),
                    PropertyFactory.fillOpacity(0.0f)
                )
            })
        }

        // one polygon per "mk" property
        sectionSource.setGeoJson(FeatureCollection.fromFeatures(polygonFeatures.distinctBy { feature ->
            feature.properties()?.get("mk")
        }))
    }
}
