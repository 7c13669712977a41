/*
 * Computes a view's pixel size each time the delegated property is read. The base width comes from
 * a dimension resource or raw pixels, and the base height from a fixed value or a function of that
 * width. On tablets the width is replaced by an equal share of the screen width, and the height is
 * scaled by the same ratio. Nothing is cached between reads.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import com.galrotro.android.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ScalableViewDelegate(
    val defaultWidthDimen: Int = -1,
    private val defaultWidthPx: Int = -1,
    private val defaultHeightPx: Int = -1,
    private val defaultHeightFunc: (Int) -> Int = { -1 },
    val portraitTabletColumnCount: Int = 3,
    val landscapeTabletColumnCount: Int = 4,
) : ReadOnlyProperty<View, ViewDimensions> {
    // Set from the view on every read. Reading it before the first getValue throws
    // UninitializedPropertyAccessException.
    lateinit var context: Context

    override fun getValue(
        thisRef: View,
        property: KProperty<*>
    ): ViewDimensions {
        context = thisRef.context
        // A value of -1 marks an option as unset. A dimension resource wins over raw pixels, and
        // with neither the width is 0.
        val width = when {
            defaultWidthDimen != -1 -> context.resources.getDimensionPixelSize(defaultWidthDimen)
            defaultWidthPx != -1 -> defaultWidthPx
            else -> 0
        }

        // defaultHeightFunc is given the base width, but a set defaultHeightPx overrides its
        // result. With neither, the height is 0.
        var height = defaultHeightFunc(width)
        height = when {
            defaultHeightPx != -1 -> defaultHeightPx
            height != -1 -> height
            else -> 0
        }

        val finalWidth = when {
            // A zero width skips the tablet resizing, so the size stays 0 by 0 or 0 by the fixed
            // height.
            width != 0 -> {
                val (
                    resources: Resources,
                    displayMetrics: DisplayMetrics,
                    isTabletDevice: Boolean
                ) = context.resources.let {
                    Triple(
                        it,
                        it.displayMetrics,
                        it.getBoolean(R.bool.sg_is_tablet)
                    )
                }
                val isPortrait = displayMetrics.heightPixels > displayMetrics.widthPixels
                if (isTabletDevice) {
                    // Example: a portrait tablet 1000 px wide with 3 columns gives 1000 / 3 = 333
                    // px, whatever the base width was.
                    val tabletColumnCount =
                        if (isPortrait) {
                            portraitTabletColumnCount
                        } else {
                            landscapeTabletColumnCount
                        }

                    (displayMetrics.widthPixels / tabletColumnCount)
                } else {
                    width
                }
            }
            else -> width
        }

        // scale the height by the same ratio the width was scaled by
        val widthScale = if (width == 0) 1.0f else (finalWidth - width.toFloat()) / width.toFloat() + 1.0f
        // Example: width 300 becomes 450, so scale is 1.5 and height 200 becomes 300. With zero
        // width the scale is 1 and height is kept as is.
        val finalHeight = (height * widthScale).toInt()
        return ViewDimensions(
            width = finalWidth,
            height = finalHeight
        )
    }
}
