// Stand-in for Mapbox Maps SDK v11 style extension (com.mapbox.maps.extension.style), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.GeoJson
import com.mapbox.maps.extension.style.sources.Source
import org.json.JSONObject
import org.json.JSONTokener

/**
 * A "geojson" source. Setting data replaces what the source holds; once the source is in a style,
 * the map then reports a SourceDataLoaded event for it.
 */
class GeoJsonSource private constructor(sourceId: String) : Source(sourceId) {
    /** The GeoJSON object, or a raw value (URL or JSON) read from style JSON. */
    internal var data: Any? = null
        private set

    override fun getType(): String = "geojson"

    fun featureCollection(value: FeatureCollection): GeoJsonSource = applyData(value)

    fun feature(value: Feature): GeoJsonSource = applyData(value)

    fun setGeoJson(feature: Feature) {
        applyData(feature)
    }

    internal fun setRawData(value: Any?) {
        data = value
    }

    private fun applyData(value: GeoJson): GeoJsonSource {
        data = value
        owner?.sourceDataChanged(this)
        return this
    }

    override fun toJson(): JSONObject = JSONObject().apply {
        put("type", "geojson")
        when (val value = data) {
            is GeoJson -> put("data", JSONTokener(value.toJson()).nextValue())
            null -> put("data", JSONObject().put("type", "FeatureCollection").put("features", org.json.JSONArray()))
            else -> put("data", value)
        }
    }

    class Builder(val sourceId: String) {
        fun build(): GeoJsonSource = GeoJsonSource(sourceId)
    }
}

/** A new, empty GeoJSON source. */
fun geoJsonSource(id: String): GeoJsonSource = GeoJsonSource.Builder(id).build()
