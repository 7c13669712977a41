/*
 * Draws deal-quality-colored zone polygons on a Mapbox style from one GeoJSON source named
 * "zones". It keeps eight fill layers and eight stroke layers, one per bucket index 0 to 7.
 * highlightZoneGeometry adds any missing layers, loads the source and recolors the layers, while
 * the visibility helpers switch the fill layers on and off. Every method needs the map's style
 * loaded, since each dereferences it with !!.
 */
package com.galrotro.maps.mapbox

import android.content.Context
import androidx.core.content.ContextCompat
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.utils.ColorUtils

internal object ZoneMapUtil {
    /**
     * Fill layer ids by bucket index, e.g. bucket 3 is drawn by "zone-markers-3".
     */
    @JvmField
    val ZONE_MARKER_LAYERS = Array(8) { i -> "zone-markers-$i" }

    /**
     * The same eight fill ids plus "selected-fill" at index 8, giving nine ids; no method here
     * creates the selected-fill layer.
     */
    @JvmField
    val ZONE_MARKER_LAYERS_CLICK = Array(9) { i ->
        if (i == 8) "selected-fill"
        else "zone-markers-$i"
    }

    /**
     * Line layer ids by bucket index, matching ZONE_MARKER_LAYERS one for one.
     */
    @JvmField
    val ZONE_STROKE_LAYERS = Array(8) { i -> "zone-stroke-$i" }

    @JvmStatic
    fun setAllZoneLayersVisible(map: MapboxMap) {
        // Only fill layers change; stroke layers keep their visibility, and ids with no layer in
        // the style are skipped.
        ZONE_MARKER_LAYERS.map { map.style!!.getLayerAs<Layer>(it) }.forEach { it?.setProperties(PropertyFactory.visibility(Property.VISIBLE)) }
    }

    @JvmStatic
    fun setAllZoneLayersInvisible(map: MapboxMap) {
        // Hides fill layers by setting visibility to none, which leaves them and their data in the
        // style so setAllZoneLayersVisible can show them again.
        ZONE_MARKER_LAYERS.map { map.style!!.getLayerAs<Layer>(it) }.forEach { it?.setProperties(PropertyFactory.visibility(Property.NONE)) }
    }

    /**
     * Fills the "zones" source with the zone polygons and colors each bucket's fill and stroke
     * layers with the color resource its features carry. Missing zone layers are added first.
     */
    @JvmStatic
    fun highlightZoneGeometry(context: Context, map: MapboxMap, features: List<Feature>) {
        val style = map.style!!

        // A layer's filter keeps only zone features whose bucket equals its index.
        ZONE_MARKER_LAYERS.forEachIndexed { index, id ->
            if (style.getLayer(id) == null) {
                // Layers are added only when absent, so repeat calls reuse them and keep the
                // colors set by earlier calls until a feature with that bucket overwrites them.
                style.addLayer(
                    FillLayer(id, "zones").withFilter(
                        Expression.all(
                            Expression.eq(Expression.get("detail", Expression.properties()), "zone"),
                            Expression.eq(Expression.get("bucket", Expression.properties()), index)
                        )
                    ).withProperties(
                        PropertyFactory.fillAntialias(true),
                        PropertyFactory.fillColor("rgb(0, 0, 0)"), // default color, updated below
                        PropertyFactory.fillOpacity(0.15f)
                    )
                )
            }
        }
        ZONE_STROKE_LAYERS.forEachIndexed { index, id ->
            if (style.getLayer(id) == null) {
                // Stroke layers get no line color here, so a bucket's outline uses the default
                // line color until a feature supplies one. Width rises linearly from 1 at zoom 3
                // to 2 at zoom 7, e.g. 1.5 at zoom 5.
                style.addLayer(
                    LineLayer(id, "zones").withFilter(
                        Expression.all(
                            Expression.eq(Expression.get("detail", Expression.properties()), "zone"),
                            Expression.eq(Expression.get("bucket", Expression.properties()), index)
                        )
                    ).withProperties(
                        PropertyFactory.lineOpacity(0.15f),
                        PropertyFactory.lineWidth(
                            Expression.interpolate(
                                Expression.linear(),
                                Expression.zoom(),
                                Expression.stop(3f, 1.0f),
                                Expression.stop(7f, 2.0f)
                            )
                        )
                    )
                )
            }
        }

        // Replaces the whole source content, so zones missing from features disappear; if the
        // style has no "zones" source, nothing is set.
        style.getSourceAs<GeoJsonSource>("zones")?.setGeoJson(FeatureCollection.fromFeatures(features))

        // Features without a bucket or color carry no deal quality and keep the default color.
        features.filter { it.hasProperty("bucket") && it.hasProperty("colorRes") }.forEach {
            // The color resource id resolves to an ARGB int through the context and becomes an
            // rgba string that the style accepts.
            val color = ColorUtils.colorToRgbaString(ContextCompat.getColor(context, it.getProperty("colorRes").asInt))
            val bucket = it.getProperty("bucket").asInt

            // The bucket must be 0 to 7 or indexing the id arrays throws; when several features
            // share a bucket, the last one's color wins.
            style.getLayer(ZONE_MARKER_LAYERS[bucket])?.setProperties(PropertyFactory.fillColor(color))
            style.getLayer(ZONE_STROKE_LAYERS[bucket])?.setProperties(PropertyFactory.lineColor(color))
        }
    }
}
