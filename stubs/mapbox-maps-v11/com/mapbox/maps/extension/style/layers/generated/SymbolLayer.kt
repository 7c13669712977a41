// Stand-in for Mapbox Maps SDK v11 style extension (com.mapbox.maps.extension.style), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.IconTextFit
import com.mapbox.maps.extension.style.layers.properties.generated.IconTranslateAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement
import com.mapbox.maps.extension.style.layers.properties.generated.TextTranslateAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

/** A "symbol" layer drawing icons and labels for the features of [sourceId]. */
class SymbolLayer(override val layerId: String, val sourceId: String) : Layer() {
    override fun getType(): String = "symbol"

    internal override val source: String get() = sourceId

    fun filter(filter: Expression): SymbolLayer = apply { filterValue = filter }

    fun iconImage(iconImage: String): SymbolLayer = apply { layout["icon-image"] = iconImage }

    fun iconImage(iconImage: Expression): SymbolLayer = apply { layout["icon-image"] = iconImage }

    /** Without an argument the style-spec default, false, is set. */
    fun iconAllowOverlap(iconAllowOverlap: Boolean = false): SymbolLayer =
        apply { layout["icon-allow-overlap"] = iconAllowOverlap }

    fun iconIgnorePlacement(iconIgnorePlacement: Boolean): SymbolLayer =
        apply { layout["icon-ignore-placement"] = iconIgnorePlacement }

    fun iconAnchor(iconAnchor: IconAnchor): SymbolLayer = apply { layout["icon-anchor"] = iconAnchor }

    fun iconOffset(iconOffset: List<Double>): SymbolLayer = apply { layout["icon-offset"] = iconOffset }

    fun iconOpacity(iconOpacity: Double): SymbolLayer = apply { paint["icon-opacity"] = iconOpacity }

    fun iconTextFit(iconTextFit: IconTextFit): SymbolLayer = apply { layout["icon-text-fit"] = iconTextFit }

    fun iconTextFitPadding(iconTextFitPadding: List<Double>): SymbolLayer =
        apply { layout["icon-text-fit-padding"] = iconTextFitPadding }

    fun iconTranslate(iconTranslate: List<Double>): SymbolLayer = apply { paint["icon-translate"] = iconTranslate }

    fun iconTranslateAnchor(iconTranslateAnchor: IconTranslateAnchor): SymbolLayer =
        apply { paint["icon-translate-anchor"] = iconTranslateAnchor }

    fun symbolSortKey(symbolSortKey: Expression): SymbolLayer = apply { layout["symbol-sort-key"] = symbolSortKey }

    fun symbolPlacement(symbolPlacement: SymbolPlacement): SymbolLayer =
        apply { layout["symbol-placement"] = symbolPlacement }

    fun textColor(textColor: Expression): SymbolLayer = apply { paint["text-color"] = textColor }

    fun textColor(textColor: String): SymbolLayer = apply { paint["text-color"] = textColor }

    /** The text color as an expression, or null when the layer sets none. */
    val textColorAsExpression: Expression?
        get() = when (val value = paint["text-color"]) {
            is Expression -> value
            is String -> Expression(value)
            null -> null
            else -> Expression.fromJson(value)
        }

    fun textSize(textSize: Double): SymbolLayer = apply { layout["text-size"] = textSize }

    fun textSize(textSize: Expression): SymbolLayer = apply { layout["text-size"] = textSize }

    fun textAllowOverlap(textAllowOverlap: Boolean): SymbolLayer = apply { layout["text-allow-overlap"] = textAllowOverlap }

    fun textFont(textFont: List<String>): SymbolLayer = apply { layout["text-font"] = textFont }

    fun textField(textField: Expression): SymbolLayer = apply { layout["text-field"] = textField }

    fun textIgnorePlacement(textIgnorePlacement: Boolean): SymbolLayer =
        apply { layout["text-ignore-placement"] = textIgnorePlacement }

    fun textOffset(textOffset: List<Double>): SymbolLayer = apply { layout["text-offset"] = textOffset }

    fun textTranslate(textTranslate: List<Double>): SymbolLayer = apply { paint["text-translate"] = textTranslate }

    fun textTranslateAnchor(textTranslateAnchor: TextTranslateAnchor): SymbolLayer =
        apply { paint["text-translate-anchor"] = textTranslateAnchor }

    fun textHaloWidth(textHaloWidth: Double): SymbolLayer = apply { paint["text-halo-width"] = textHaloWidth }

    fun textHaloColor(textHaloColor: Int): SymbolLayer = apply { paint["text-halo-color"] = rgba(textHaloColor) }

    override fun visibility(visibility: Visibility): SymbolLayer {
        super.visibility(visibility)
        return this
    }

    override fun minZoom(minZoom: Double): SymbolLayer {
        super.minZoom(minZoom)
        return this
    }

    override fun maxZoom(maxZoom: Double): SymbolLayer {
        super.maxZoom(maxZoom)
        return this
    }
}
