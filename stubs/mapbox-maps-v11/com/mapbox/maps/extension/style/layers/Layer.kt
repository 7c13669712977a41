// Stand-in for Mapbox Maps SDK v11 style extension (com.mapbox.maps.extension.style), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.LayerPosition
import com.mapbox.maps.MapboxStyleManager
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.properties.PropertyValue
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.types.StyleTransition
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * A style layer. The layer object itself is what a style keeps, so a change made to a layer got
 * back from the style is a change to the style.
 */
abstract class Layer internal constructor() {
    abstract val layerId: String

    /** The style-spec type, e.g. "fill". */
    abstract fun getType(): String

    internal open val source: String? get() = null
    internal var sourceLayerValue: String? = null
    internal var filterValue: Expression? = null
    internal var minZoomValue: Double? = null
    internal var maxZoomValue: Double? = null
    internal val layout = LinkedHashMap<String, Any?>()
    internal val paint = LinkedHashMap<String, Any?>()

    open fun visibility(visibility: Visibility): Layer {
        layout["visibility"] = visibility
        return this
    }

    open fun minZoom(minZoom: Double): Layer {
        minZoomValue = minZoom
        return this
    }

    open fun maxZoom(maxZoom: Double): Layer {
        maxZoomValue = maxZoom
        return this
    }

    /** Sets any property by its style-spec name, e.g. PropertyValue("maxzoom", 5.0). */
    fun setProperty(property: PropertyValue<*>) {
        val value = property.value
        when (val name = property.propertyName) {
            "minzoom" -> minZoomValue = (value as Number?)?.toDouble()
            "maxzoom" -> maxZoomValue = (value as Number?)?.toDouble()
            "source-layer" -> sourceLayerValue = value as String?
            "filter" -> filterValue = value as? Expression ?: Expression.fromJson(value)
            else -> if (isLayoutProperty(name)) layout[name] = value else paint[name] = value
        }
    }

    /** Adds this layer to the style at [position]; without one it goes on top. */
    fun bindTo(delegate: MapboxStyleManager, position: LayerPosition? = null) {
        delegate.styleData.addLayer(this, position, persistent = false)
    }

    internal fun toJson(): JSONObject = JSONObject().apply {
        put("id", layerId)
        put("type", getType())
        source?.let { put("source", it) }
        sourceLayerValue?.let { put("source-layer", it) }
        minZoomValue?.let { put("minzoom", it) }
        maxZoomValue?.let { put("maxzoom", it) }
        filterValue?.let { put("filter", styleJsonValue(it)) }
        if (layout.isNotEmpty()) put("layout", JSONObject().apply { layout.forEach { (k, v) -> put(k, styleJsonValue(v)) } })
        if (paint.isNotEmpty()) put("paint", JSONObject().apply { paint.forEach { (k, v) -> put(k, styleJsonValue(v)) } })
    }

    internal companion object {
        /** Whether a property lives in the layer's "layout" part rather than "paint". */
        fun isLayoutProperty(name: String): Boolean = when {
            name == "visibility" || name.startsWith("symbol-") || name.endsWith("-sort-key") -> true
            name == "line-cap" || name == "line-join" || name == "line-miter-limit" || name == "line-round-limit" -> true
            name.startsWith("icon-") || name.startsWith("text-") ->
                listOf("color", "opacity", "halo", "translate").none { name.contains(it) }
            else -> false
        }

        /** Converts a stored property value to its style JSON form. */
        fun styleJsonValue(value: Any?): Any? = when (value) {
            null -> JSONObject.NULL
            is Expression -> JSONTokener(value.toJson()).nextValue()
            is Enum<*> -> value.name.lowercase().replace('_', '-')
            is List<*> -> JSONArray().apply { value.forEach { put(styleJsonValue(it)) } }
            is StyleTransition -> JSONObject().apply {
                value.duration?.let { put("duration", it) }
                value.delay?.let { put("delay", it) }
            }
            else -> value
        }

        /** An ARGB color int as a CSS rgba() string. */
        fun rgba(color: Int): String {
            val alpha = ((color ushr 24) and 0xFF) / 255.0
            return "rgba(${(color shr 16) and 0xFF}, ${(color shr 8) and 0xFF}, ${color and 0xFF}, $alpha)"
        }
    }
}

/** A layer of a type the app has no class for, read from style JSON. */
internal class GenericLayer(
    override val layerId: String,
    private val type: String,
    override val source: String?,
) : Layer() {
    override fun getType(): String = type
}
