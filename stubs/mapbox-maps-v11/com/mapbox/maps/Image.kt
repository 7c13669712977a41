// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

import android.graphics.Bitmap
import java.nio.ByteBuffer

/** An RGBA image: [width] x [height] pixels, 4 bytes each, in [data]. */
class Image(val width: Int, val height: Int, val data: ByteArray)

/** A stretchable range of an image, in image pixels. */
class ImageStretches(val first: Float, val second: Float)

/** The content box of a stretchable image, in image pixels. */
class ImageContent(val left: Float, val top: Float, val right: Float, val bottom: Float)

/** Copies the bitmap's pixels into an [Image]. */
fun Bitmap.toMapboxImage(): Image {
    val argb = if (config == Bitmap.Config.ARGB_8888) this else copy(Bitmap.Config.ARGB_8888, false)
    val buffer = ByteBuffer.allocate(argb.rowBytes * argb.height)
    argb.copyPixelsToBuffer(buffer)
    return Image(argb.width, argb.height, buffer.array())
}
