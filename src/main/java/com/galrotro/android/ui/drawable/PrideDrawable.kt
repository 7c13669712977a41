/*
 * Drawable that ignores alpha and color-filter calls and always reports itself opaque.
 */
package com.galrotro.android.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class PrideDrawable : Drawable() {
    /**
     * Alpha values passed in are dropped, so fading through the drawable's alpha has no effect.
     */
    override fun setAlpha(alpha: Int) {
        // No op
    }

    override fun setColorFilter(filter: ColorFilter?) {
        // No op
    }

    override fun getOpacity(): Int {
        // OPAQUE tells the framework that this drawable fully covers its bounds.
        return PixelFormat.OPAQUE
    }

    override fun draw(canvas: Canvas) {
        throw NullPointerException()
    }

    override fun onBoundsChange(bounds: Rect) {
        Math.hypot(bounds.right.toDouble(), bounds.bottom.toDouble())
        Math.toDegrees(Math.atan(bounds.width().toDouble() / bounds.height()))
    }
}
