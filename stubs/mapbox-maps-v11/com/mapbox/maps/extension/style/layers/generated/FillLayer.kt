// Stand-in for Mapbox Maps SDK v11 style extension (com.mapbox.maps.extension.style), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

/** A "fill" layer drawing polygons of [sourceId]. */
class FillLayer(override val layerId: String, val sourceId: String) : Layer() {
    override fun getType(): String = "fill"

    internal override val source: String get() = sourceId

    fun sourceLayer(sourceLayer: String): FillLayer = apply { sourceLayerValue = sourceLayer }

    fun filter(filter: Expression): FillLayer = apply { filterValue = filter }

    fun fillColor(fillColor: Expression): FillLayer = apply { paint["fill-color"] = fillColor }

    fun fillColor(fillColor: String): FillLayer = apply { paint["fill-color"] = fillColor }

    fun fillColor(fillColor: Int): FillLayer = apply { paint["fill-color"] = rgba(fillColor) }

    fun fillOpacity(fillOpacity: Double): FillLayer = apply { paint["fill-opacity"] = fillOpacity }

    override fun visibility(visibility: Visibility): FillLayer {
        super.visibility(visibility)
        return this
    }

    override fun minZoom(minZoom: Double): FillLayer {
        super.minZoom(minZoom)
        return this
    }

    override fun maxZoom(maxZoom: Double): FillLayer {
        super.maxZoom(maxZoom)
        return this
    }
}

/** Builds a [FillLayer] and configures it with [block]. */
fun fillLayer(layerId: String, sourceId: String, block: FillLayer.() -> Unit): FillLayer =
    FillLayer(layerId, sourceId).apply(block)
