// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.bindgen.None

/** Queries and changes of a style; both [Style] and [MapboxMap] (its current style) are one. */
abstract class MapboxStyleManager internal constructor() {
    internal abstract val styleData: StyleState

    /** The style as JSON, with the sources and layers it holds now. */
    val styleJSON: String get() = styleData.toJson()

    /** The style's layers, bottom first. */
    val styleLayers: List<StyleObjectInfo>
        get() = styleData.layers.map { StyleObjectInfo(it.layerId, it.getType()) }

    fun styleLayerExists(layerId: String): Boolean = styleData.getLayer(layerId) != null

    fun removeStyleLayer(layerId: String): Expected<String, None> =
        if (styleData.removeLayer(layerId)) ExpectedFactory.createNone() else ExpectedFactory.createError("Layer $layerId is not in the style")

    fun hasStyleImage(imageId: String): Boolean = styleData.hasImage(imageId)

    /** Adds an image, replacing any image with the same id. */
    fun addStyleImage(
        imageId: String,
        scale: Float,
        image: Image,
        sdf: Boolean,
        stretchX: List<ImageStretches>,
        stretchY: List<ImageStretches>,
        content: ImageContent?,
    ): Expected<String, None> {
        if (image.data.size < image.width * image.height * 4) {
            return ExpectedFactory.createError("Image $imageId has fewer bytes than its size needs")
        }
        styleData.addImage(imageId, StyleImage(image, scale, sdf, stretchX, stretchY, content))
        return ExpectedFactory.createNone()
    }
}
