/*
 * Draws a dashed straight line on a Mapbox map from the controller's current location to its
 * destination. The "dotted_line" GeoJSON source is reused when the style already has it and
 * created otherwise. The "transit_route" line layer is then rebuilt on that source and placed
 * beneath the topmost circle layer, so circle markers stay drawn over the line.
 */
package com.galrotro.android.dayofevent.widgets.directions

import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.LayoutPropertyValue
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PaintPropertyValue
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

internal class DrawDottedLineToRouteLambda(
    private val controller: MapWidgetController
) : (MapboxMap) -> Unit {

    override fun invoke(map: MapboxMap) {
        // Style layers are listed bottom to top, so findLast returns the highest circle layer.
        val incidentMarkerLayer = map.style?.layers?.findLast {
            it is CircleLayer
        }

        LineString.fromLngLats(listOf(controller.currentLocation, controller.destination)).let { lineString ->
            val existingSource = map.style?.getSource("dotted_line")

            if (existingSource != null) {
                (existingSource as GeoJsonSource).setGeoJson(Feature.fromGeometry(lineString))
            } else {
                GeoJsonSource("dotted_line").apply {
                    setGeoJson(Feature.fromGeometry(lineString))
                }.also {
                    map.style?.addSource(it)
                }
            }
        }

        val routeLayer = LineLayer("transit_route", "dotted_line")
        // Dash lengths are in line-width units, so this draws dashes one width long with gaps of
        // 1.8 widths, and the caps are rounded.
        routeLayer.setProperties(
            PaintPropertyValue("line-color", controller.host?.maybeContext!!.getString(R.string.indigo_60)),
            PaintPropertyValue("line-opacity", 1.0f),
            PaintPropertyValue("line-width", 4.0f),
            PaintPropertyValue("line-dasharray", arrayOf(1f, 1.8f)),
            LayoutPropertyValue("line-join", "round"),
            LayoutPropertyValue("line-cap", "round")
        )

        // Removing the old layer first keeps repeated calls from adding a second layer with the
        // same id.
        map.style?.removeLayer("transit_route")
        if (incidentMarkerLayer != null) {
            map.style?.addLayerBelow(routeLayer, incidentMarkerLayer.id)
        } else {
            map.style?.addLayer(routeLayer)
        }
    }
}
