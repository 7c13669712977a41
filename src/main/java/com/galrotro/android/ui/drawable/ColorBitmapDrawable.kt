/*
 * Lets the tint of a bitmap be animated: COLOR_PROPERTY exposes currentColor to property
 * animators, and each new value is applied as an SRC_IN color filter, which keeps the bitmap's
 * alpha and replaces its color, before the drawable asks to be redrawn.
 */
package com.galrotro.android.ui.drawable

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.util.Property

// Works like a BitmapDrawable, but allows animating the color of the bitmap
class ColorBitmapDrawable(
    resources: Resources,
    bitmap: Bitmap,
) : BitmapDrawable(resources, bitmap) {

    /**
     * Writing this directly does not change the color filter; only COLOR_PROPERTY.set applies it.
     */
    var currentColor: Int = 0

    companion object {
        val COLOR_PROPERTY: Property<ColorBitmapDrawable, Int> =
            object : Property<ColorBitmapDrawable, Int>(Int::class.java, "currentColor") {

                override fun get(drawable: ColorBitmapDrawable): Int {
                    return drawable.currentColor
                }

                override fun set(
                    drawable: ColorBitmapDrawable,
                    color: Int,
                ) {
                    // Skipping an unchanged color avoids rebuilding the filter and redrawing on
                    // frames that repeat a value.
                    if (color != drawable.currentColor) {
                        drawable.currentColor = color
                        drawable.setColorFilter(drawable.currentColor, PorterDuff.Mode.SRC_IN)
                        drawable.invalidateSelf()
                    }
                }
            }
    }
}
