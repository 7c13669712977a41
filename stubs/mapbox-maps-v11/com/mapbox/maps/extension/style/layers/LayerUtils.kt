// Stand-in for Mapbox Maps SDK v11 style extension (com.mapbox.maps.extension.style), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.LayerPosition
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.MapboxStyleManager

/** The style layer with this id, or null. */
fun MapboxStyleManager.getLayer(layerId: String): Layer? = styleData.getLayer(layerId)

/** The style layer with this id if it is a [T]; otherwise null, with a warning logged. */
inline fun <reified T : Layer> MapboxStyleManager.getLayerAs(layerId: String): T? {
    val layer = getLayer(layerId) ?: return null
    return layer as? T ?: run {
        MapboxLogger.logW("StyleLayerPlugin", "Given layerId = $layerId is not requested type in getLayerAs.")
        null
    }
}

/** Adds the layer on top of all others. */
fun MapboxStyleManager.addLayer(layer: Layer) {
    layer.bindTo(this)
}

/** Adds the layer directly above the layer [above]. */
fun MapboxStyleManager.addLayerAbove(layer: Layer, above: String?) {
    layer.bindTo(this, LayerPosition(above, null, null))
}

/** Adds the layer directly below the layer [below]. */
fun MapboxStyleManager.addLayerBelow(layer: Layer, below: String?) {
    layer.bindTo(this, LayerPosition(null, below, null))
}

/** Adds a layer that is carried over when a new style is loaded. */
fun MapboxStyleManager.addPersistentLayer(layer: Layer, position: LayerPosition? = null) {
    styleData.addLayer(layer, position, persistent = true)
}
