/*
 * Places a single pin image at the given coordinates on a Mapbox map. The point is written into
 * the "pin_source" GeoJSON source, which is reused if present and created otherwise, so later
 * calls only move the pin. The bitmap image and the "pin_layer" symbol layer are added together
 * only when the image is missing from the style. The layer goes above the topmost circle layer if
 * one exists, and otherwise on top of the style.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.core.content.ContextCompat

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

internal class DrawPinLambda(
    private val latLng: LatLng,
    private val controller: MapWidgetController
) : (MapboxMap) -> Unit {
    override fun invoke(map: MapboxMap) {
        val incidentLayer = map.style?.layers?.findLast {
            it is CircleLayer
        }

        // Point takes longitude first, the reverse of the LatLng order.
        Point.fromLngLat(latLng.longitude, latLng.latitude)
            .also { point ->
                val existingSource = map.style?.getSource("pin_source")

                if (existingSource != null) {
                    (existingSource as GeoJsonSource).setGeoJson(Feature.fromGeometry(point))
                } else {
                    GeoJsonSource("pin_source").apply {
                        setGeoJson(Feature.fromGeometry(point))
                    }.also {
                        map.style?.addSource(it)
                    }
                }
            }
            .also {
                // A missing image marks the first draw; once it is added, neither the image nor
                // the layer is added again.
                if (map.style?.getImage("sg_map_pin") == null) {
                    map.style?.apply {
                        val drawable = ContextCompat.getDrawable(controller.host?.maybeContext!!, R.drawable.sg_map_location_pin)!!
                        // The bitmap takes the drawable's intrinsic size, and the bounds set below
                        // make the drawable fill it exactly.
                        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                        addImage("sg_map_pin", bitmap, false)
                    }

                    val symbolLayer = SymbolLayer("pin_layer", "pin_source")
                    // With overlap disallowed, the pin may be hidden where it collides with other
                    // symbols.
                    symbolLayer.setProperties(
                        PropertyFactory.iconImage("sg_map_pin"),
                        PropertyFactory.iconAllowOverlap(false)
                    )

                    if (incidentLayer != null) {
                        map.style?.addLayerAbove(symbolLayer, incidentLayer.id)
                    } else {
                        map.style?.addLayer(symbolLayer)
                    }
                }
            }
    }
}
