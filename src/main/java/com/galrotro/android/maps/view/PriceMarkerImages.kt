/*
 * Registers a composited pill image as a Mapbox style image under a given id. A mutable copy of
 * one drawable's bitmap gets a second drawable drawn over it, then the result is bound with scale
 * 2. Stretch and content regions are set only when the bitmap is large enough to hold the content
 * area.
 */
package com.galrotro.android.maps.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.mapbox.maps.ImageContent
import com.mapbox.maps.ImageStretches
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.image.ImageExtensionImpl
import com.mapbox.maps.toMapboxImage

object PriceMarkerImages {

    // Stretchable regions and content area of the pill image, in image pixels.
    val PILL_STRETCH_X = listOf(ImageStretches(44.0f, 60.0f), ImageStretches(110.0f, 126.0f))
    val PILL_STRETCH_Y = listOf(ImageStretches(16.0f, 18.0f), ImageStretches(42.0f, 44.0f))
    val PILL_CONTENT = ImageContent(44.0f, 16.0f, 126.0f, 44.0f)

    fun registerPillImage(
        context: Context,
        map: MapboxMap,
        imageId: String,
        rightBadgeRes: Int,
        leftBadgeRes: Int,
    ) {
        // An id already in the style is left untouched, so repeated calls do nothing and keep the
        // first image.
        if (map.hasStyleImage(imageId)) return
        // Draw the overlay drawable onto a mutable copy of the base bitmap.
        val composited = ContextCompat.getDrawable(context, rightBadgeRes)?.toBitmap()?.let { base ->
            base.copy(Bitmap.Config.ARGB_8888, true).apply {
                // Canvas needs a mutable bitmap, which is why the base is copied as ARGB_8888. A
                // missing overlay leaves the base unchanged, and a missing base skips registration
                // entirely.
                val overlay = ContextCompat.getDrawable(context, leftBadgeRes)
                if (overlay != null) {
                    val canvas = Canvas(this)
                    overlay.setBounds(12, 14, 44, 46)
                    overlay.draw(canvas)
                }
            }
        } ?: return
        // This needs a width of at least 126 and a height of at least 44. A smaller bitmap is
        // registered without stretch or content, so it is never stretched around a label.
        val hasContent = composited.width >= PILL_CONTENT.right && composited.height >= PILL_CONTENT.bottom
        ImageExtensionImpl.Builder(imageId).apply {
            image(composited.toMapboxImage())
            scale = 2.0f
            if (hasContent) {
                stretchX = PILL_STRETCH_X
                stretchY = PILL_STRETCH_Y
                content = PILL_CONTENT
            }
        }.build().bindTo(map)
    }
}
