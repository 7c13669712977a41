// Stand-in for Mapbox Maps SDK v11 style extension (com.mapbox.maps.extension.style), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.CirclePitchAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.types.StyleTransition

/** A "circle" layer drawing points of [sourceId] as circles. */
class CircleLayer(override val layerId: String, val sourceId: String) : Layer() {
    override fun getType(): String = "circle"

    internal override val source: String get() = sourceId

    fun sourceLayer(sourceLayer: String): CircleLayer = apply { sourceLayerValue = sourceLayer }

    fun filter(filter: Expression): CircleLayer = apply { filterValue = filter }

    fun circleColor(circleColor: Expression): CircleLayer = apply { paint["circle-color"] = circleColor }

    /**
     * This stub stores the int color as a CSS rgba() string, while the real layer stores it as an
     * rgba color expression.
     */
    fun circleColor(circleColor: Int): CircleLayer = apply { paint["circle-color"] = rgba(circleColor) }

    fun circleOpacity(circleOpacity: Double): CircleLayer = apply { paint["circle-opacity"] = circleOpacity }

    fun circleOpacityTransition(options: StyleTransition): CircleLayer =
        apply { paint["circle-opacity-transition"] = options }

    fun circleRadius(circleRadius: Expression): CircleLayer = apply { paint["circle-radius"] = circleRadius }

    fun circlePitchAlignment(circlePitchAlignment: CirclePitchAlignment): CircleLayer =
        apply { paint["circle-pitch-alignment"] = circlePitchAlignment }

    override fun visibility(visibility: Visibility): CircleLayer {
        super.visibility(visibility)
        return this
    }

    override fun minZoom(minZoom: Double): CircleLayer {
        super.minZoom(minZoom)
        return this
    }

    override fun maxZoom(maxZoom: Double): CircleLayer {
        super.maxZoom(maxZoom)
        return this
    }
}
