// Stand-in for Mapbox Maps SDK v11 style extension (com.mapbox.maps.extension.style), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.style.image

import com.mapbox.maps.Image
import com.mapbox.maps.ImageContent
import com.mapbox.maps.ImageStretches
import com.mapbox.maps.MapboxStyleManager

/** A style image, added to a style with [bindTo]. */
class ImageExtensionImpl private constructor(
    private val imageId: String,
    private val image: Image,
    private val scale: Float,
    private val stretchX: List<ImageStretches>,
    private val stretchY: List<ImageStretches>,
    private val content: ImageContent?,
) {
    fun bindTo(delegate: MapboxStyleManager) {
        delegate.addStyleImage(imageId, scale, image, false, stretchX, stretchY, content)
    }

    class Builder(val imageId: String) {
        private var image: Image? = null
        var scale: Float = 1.0f
        var stretchX: List<ImageStretches> = emptyList()
        var stretchY: List<ImageStretches> = emptyList()
        var content: ImageContent? = null

        fun image(image: Image): Builder = apply { this.image = image }

        fun build(): ImageExtensionImpl = ImageExtensionImpl(
            imageId,
            checkNotNull(image) { "An image is required for style image $imageId." },
            scale,
            stretchX,
            stretchY,
            content,
        )
    }
}
