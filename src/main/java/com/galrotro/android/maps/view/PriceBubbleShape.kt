/*
 * Builds a Compose Shape made of a rounded rectangle with a narrow pointer under its bottom
 * centre. The pointer is 12dp wide and 4dp tall, converted to pixels with the given density. It is
 * cut from the bottom of the rectangle, so the whole outline fits in the given size.
 */
package com.galrotro.android.maps.view

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class PriceBubbleShape(
    val cornerSize: CornerSize
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Here 12dp and 4dp are turned into pixels. For example, at density 2 the pointer is 24px
        // wide and 8px tall.
        val triangleWidth = 12f * density.density
        val triangleHeight = 4f * density.density
        return Outline.Generic(
            Path().apply {
                // The body stops triangleHeight above the bottom so the pointer fits in the
                // remaining strip. The cornerSize is resolved against the full size and used for
                // both the x and y radius.
                addRoundRect(
                    roundRect = RoundRect(
                        left = 0f,
                        top = 0f,
                        right = size.width,
                        bottom = size.height - triangleHeight,
                        cornerRadius = CornerRadius(cornerSize.toPx(size, density), cornerSize.toPx(size, density)),
                    )
                )

                // These points trace a trapezoid, wide at the body and narrow at the tip. For
                // example, with width 100 and triangleWidth 24 the base runs from 38 to 62. The
                // tip runs from 48.5 to 51.5, an eighth of the base width.
                moveTo(size.width / 2 - triangleWidth / 2, size.height - triangleHeight)
                lineTo(size.width / 2 - triangleWidth / 16, size.height)
                lineTo(size.width / 2 + triangleWidth / 16, size.height)
                lineTo(size.width / 2 + triangleWidth / 2, size.height - triangleHeight)
            }
        )
    }
}
