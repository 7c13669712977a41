// Stand-in for Mapbox Maps SDK v11 style extension (com.mapbox.maps.extension.style), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

/** A "line" layer drawing lines of [sourceId]. */
class LineLayer(override val layerId: String, val sourceId: String) : Layer() {
    override fun getType(): String = "line"

    internal override val source: String get() = sourceId

    fun filter(filter: Expression): LineLayer = apply { filterValue = filter }

    fun lineColor(lineColor: Expression): LineLayer = apply { paint["line-color"] = lineColor }

    fun lineColor(lineColor: Int): LineLayer = apply { paint["line-color"] = rgba(lineColor) }

    fun lineOpacity(lineOpacity: Double): LineLayer = apply { paint["line-opacity"] = lineOpacity }

    fun lineOpacity(lineOpacity: Expression): LineLayer = apply { paint["line-opacity"] = lineOpacity }

    fun lineWidth(lineWidth: Expression): LineLayer = apply { paint["line-width"] = lineWidth }

    /** Without an argument the style-spec default, BUTT, is set. */
    fun lineCap(lineCap: LineCap = LineCap.BUTT): LineLayer = apply { layout["line-cap"] = lineCap }

    /** Without an argument the style-spec default, MITER, is set. */
    fun lineJoin(lineJoin: LineJoin = LineJoin.MITER): LineLayer = apply { layout["line-join"] = lineJoin }

    override fun visibility(visibility: Visibility): LineLayer {
        super.visibility(visibility)
        return this
    }

    override fun minZoom(minZoom: Double): LineLayer {
        super.minZoom(minZoom)
        return this
    }

    override fun maxZoom(maxZoom: Double): LineLayer {
        super.maxZoom(maxZoom)
        return this
    }
}
