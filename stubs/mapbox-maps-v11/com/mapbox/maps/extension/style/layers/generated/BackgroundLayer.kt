// Stand-in for Mapbox Maps SDK v11 style extension (com.mapbox.maps.extension.style), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer

/** A "background" layer: one color under everything. */
class BackgroundLayer(override val layerId: String) : Layer() {
    override fun getType(): String = "background"

    fun backgroundColor(backgroundColor: String): BackgroundLayer = apply { paint["background-color"] = backgroundColor }
}

/** Builds a [BackgroundLayer] and configures it with [block]. */
fun backgroundLayer(layerId: String, block: BackgroundLayer.() -> Unit): BackgroundLayer =
    BackgroundLayer(layerId).apply(block)
