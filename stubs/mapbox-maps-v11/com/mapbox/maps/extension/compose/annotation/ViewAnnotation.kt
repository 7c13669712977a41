// Stand-in for Mapbox Maps SDK v11 Compose extension (com.mapbox.maps.extension.compose), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.compose.annotation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import com.mapbox.geojson.Point
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.compose.LocalMapHost
import kotlin.math.roundToInt

/**
 * Shows [content] on the map at the point the options attach it to, placed by its first anchor
 * (e.g. BOTTOM puts the content's bottom middle on the point), and moved as the camera moves.
 * Options that attach to no point, or use outside a MapboxMap, show nothing.
 */
@Composable
fun ViewAnnotation(options: ViewAnnotationOptions, content: @Composable () -> Unit) {
    val host = LocalMapHost.current ?: return
    val point = options.annotatedFeature?.geometry as? Point ?: return
    val anchor = options.variableAnchors?.firstOrNull()?.anchor ?: ViewAnnotationAnchor.CENTER
    Box(
        Modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
            layout(placeable.width, placeable.height) {
                // Reading camera and size here re-places the content whenever either changes.
                host.camera.value
                host.size.value
                val pixel = host.mapView.mapboxMap.pixelForCoordinate(point)
                val w = placeable.width.toDouble()
                val h = placeable.height.toDouble()
                val ax = when (anchor) {
                    ViewAnnotationAnchor.LEFT, ViewAnnotationAnchor.TOP_LEFT, ViewAnnotationAnchor.BOTTOM_LEFT -> 0.0
                    ViewAnnotationAnchor.RIGHT, ViewAnnotationAnchor.TOP_RIGHT, ViewAnnotationAnchor.BOTTOM_RIGHT -> w
                    else -> w / 2
                }
                val ay = when (anchor) {
                    ViewAnnotationAnchor.TOP, ViewAnnotationAnchor.TOP_LEFT, ViewAnnotationAnchor.TOP_RIGHT -> 0.0
                    ViewAnnotationAnchor.BOTTOM, ViewAnnotationAnchor.BOTTOM_LEFT, ViewAnnotationAnchor.BOTTOM_RIGHT -> h
                    else -> h / 2
                }
                placeable.place((pixel.x - ax).roundToInt(), (pixel.y - ay).roundToInt())
            }
        },
    ) {
        content()
    }
}
