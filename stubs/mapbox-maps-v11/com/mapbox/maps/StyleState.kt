// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.GenericLayer
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.generated.BackgroundLayer
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.sources.GenericSource
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import org.json.JSONArray
import org.json.JSONObject

/**
 * The contents of one loaded style: its sources, its layers in drawing order (bottom first) and
 * its images. Nothing is downloaded: a style given as JSON is read from that JSON, a style given
 * as a URI starts empty, and both then hold what the app adds.
 */
internal class StyleState(private var events: MapEvents?) {
    var uri: String = ""
        private set
    private var json: JSONObject? = null
    private val sources = LinkedHashMap<String, Source>()
    val layers = ArrayList<Layer>()
    /** Persistent layers by id, with the position each was added at. */
    private val persistentPositions = LinkedHashMap<String, LayerPosition?>()
    private val images = HashMap<String, StyleImage>()

    /** Reads [style]: JSON text when it starts with "{", otherwise a style URI. */
    fun load(style: String) {
        if (style.trimStart().startsWith("{")) loadJson(style) else uri = style
    }

    /** Stops reporting events, once another style has replaced this one. */
    fun detach() {
        events = null
    }

    fun getLayer(layerId: String): Layer? = layers.firstOrNull { it.layerId == layerId }

    fun getSource(sourceId: String): Source? = sources[sourceId]

    fun addLayer(layer: Layer, position: LayerPosition?, persistent: Boolean) {
        if (getLayer(layer.layerId) != null) throw MapboxStyleException("Layer ${layer.layerId} already exists")
        layers.add(indexFor(position), layer)
        if (persistent) persistentPositions[layer.layerId] = position
    }

    fun removeLayer(layerId: String): Boolean {
        persistentPositions.remove(layerId)
        return layers.removeAll { it.layerId == layerId }
    }

    /** Adds this style's persistent layers to [next], each at the position it was added at. */
    fun carryPersistentLayersTo(next: StyleState) {
        persistentPositions.forEach { (id, position) -> getLayer(id)?.let { next.addLayer(it, position, persistent = true) } }
    }

    fun addSource(source: Source) {
        if (sources.containsKey(source.sourceId)) throw MapboxStyleException("Source ${source.sourceId} already exists")
        sources[source.sourceId] = source
        source.owner = this
    }

    /** A source's data was replaced; reported only while the source is part of this style. */
    fun sourceDataChanged(source: Source) {
        if (sources[source.sourceId] !== source) return
        events?.sourceDataLoaded?.tryEmit(
            SourceDataLoaded(source.sourceId, SourceDataLoadedType.METADATA, null, System.currentTimeMillis()),
        )
    }

    fun hasImage(imageId: String): Boolean = images.containsKey(imageId)

    fun addImage(imageId: String, image: StyleImage) {
        images[imageId] = image
    }

    /** The style as JSON: the loaded JSON (if any) with its sources and layers as they are now. */
    fun toJson(): String {
        val root = json?.let { JSONObject(it.toString()) } ?: JSONObject().put("version", 8)
        root.put("sources", JSONObject().apply { sources.values.forEach { put(it.sourceId, it.toJson()) } })
        root.put("layers", JSONArray().apply { layers.forEach { put(it.toJson()) } })
        return root.toString()
    }

    private fun indexFor(position: LayerPosition?): Int {
        if (position == null) return layers.size
        position.above?.let { id ->
            val index = layers.indexOfFirst { it.layerId == id }
            if (index >= 0) return index + 1
            MapboxLogger.logW(TAG, "Layer $id not found: adding on top instead.")
            return layers.size
        }
        position.below?.let { id ->
            val index = layers.indexOfFirst { it.layerId == id }
            if (index >= 0) return index
            MapboxLogger.logW(TAG, "Layer $id not found: adding on top instead.")
            return layers.size
        }
        return position.at?.coerceIn(0, layers.size) ?: layers.size
    }

    private fun loadJson(text: String) {
        val root = JSONObject(text)
        json = root
        root.optJSONObject("sources")?.let { all ->
            for (id in all.keys()) {
                val description = all.getJSONObject(id)
                val source = if (description.optString("type") == "geojson") {
                    geoJsonSource(id).also { it.setRawData(description.opt("data")) }
                } else {
                    GenericSource(id, description)
                }
                sources[id] = source
                source.owner = this
            }
        }
        root.optJSONArray("layers")?.let { all ->
            for (i in 0 until all.length()) layers.add(layerFromJson(all.getJSONObject(i)))
        }
    }

    private fun layerFromJson(description: JSONObject): Layer {
        val id = description.getString("id")
        val type = description.optString("type")
        val source = if (description.has("source")) description.optString("source") else null
        val layer = when (type) {
            "fill" -> FillLayer(id, source.orEmpty())
            "line" -> LineLayer(id, source.orEmpty())
            "circle" -> CircleLayer(id, source.orEmpty())
            "symbol" -> SymbolLayer(id, source.orEmpty())
            "background" -> BackgroundLayer(id)
            else -> GenericLayer(id, type, source)
        }
        if (description.has("source-layer")) layer.sourceLayerValue = description.getString("source-layer")
        if (description.has("minzoom")) layer.minZoomValue = description.getDouble("minzoom")
        if (description.has("maxzoom")) layer.maxZoomValue = description.getDouble("maxzoom")
        if (description.has("filter")) layer.filterValue = Expression.fromJson(description.get("filter"))
        description.optJSONObject("layout")?.let { o -> o.keys().forEach { layer.layout[it] = propertyFromJson(o.get(it)) } }
        description.optJSONObject("paint")?.let { o -> o.keys().forEach { layer.paint[it] = propertyFromJson(o.get(it)) } }
        return layer
    }

    private fun propertyFromJson(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONArray, is JSONObject -> Expression.fromJson(value)
        else -> value
    }

    private companion object {
        const val TAG = "Style"
    }
}

/** An image added to a style. */
internal class StyleImage(
    val image: Image,
    val scale: Float,
    val sdf: Boolean,
    val stretchX: List<ImageStretches>,
    val stretchY: List<ImageStretches>,
    val content: ImageContent?,
)
