// Stand-in for Mapbox Maps SDK v11 style extension (com.mapbox.maps.extension.style), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.MapboxStyleManager
import com.mapbox.maps.StyleState
import org.json.JSONObject

/** A style source. The source object itself is what a style keeps. */
abstract class Source internal constructor(val sourceId: String) {
    /** The style-spec type, e.g. "geojson". */
    abstract fun getType(): String

    /** The style this source was added to. */
    internal var owner: StyleState? = null

    /** Adds this source to the style. */
    fun bindTo(delegate: MapboxStyleManager) {
        delegate.styleData.addSource(this)
    }

    internal abstract fun toJson(): JSONObject
}

/** A source of a type the app has no class for, read from style JSON and kept as it was. */
internal class GenericSource(sourceId: String, private val json: JSONObject) : Source(sourceId) {
    override fun getType(): String = json.optString("type")

    override fun toJson(): JSONObject = json
}
