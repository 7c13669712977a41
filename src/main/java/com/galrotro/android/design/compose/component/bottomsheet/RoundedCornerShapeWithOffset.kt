/*
 * Builds a rounded-corner outline whose rectangle is moved by a fixed offset, and falls back to a
 * plain rectangle at the origin when no corner is rounded. The CornerBasedShape base class
 * resolves the four corner sizes to pixels and passes them to createOutline, which maps start and
 * end corners to left and right by layout direction. copy carries the offset over to any new set
 * of corners.
 */
package com.galrotro.android.design.compose.component.bottomsheet

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.LayoutDirection

internal class RoundedCornerShapeWithOffset(
    internal val offset: Offset,
    topStart: CornerSize,
    topEnd: CornerSize,
    bottomEnd: CornerSize,
    bottomStart: CornerSize
) : CornerBasedShape(
    topStart = topStart,
    topEnd = topEnd,
    bottomEnd = bottomEnd,
    bottomStart = bottomStart
) {

    override fun createOutline(
        size: Size,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: LayoutDirection
    ): Outline {
        // Summing the four resolved radii tests whether any corner is rounded. For example, radii
        // 16, 16, 0, 0 sum to 32 and take the rounded branch, while all zeros give an unshifted
        // rectangle.
        val cornerSize = topStart + topEnd + bottomEnd + bottomStart
        return if (cornerSize == 0.0f) {
            // Not rounding so don't care about offset
            Outline.Rectangle(Rect(Offset.Zero, size))
        } else {
            // Only the rounded outline is shifted by the offset
            val rect = Rect(offset, size) // <--- offset
            // Start and end are logical sides. In left-to-right layouts start is left, and in
            // right-to-left layouts start is right, so each physical corner takes the matching
            // logical radius.
            val roundRect = RoundRect(
                rect.left, rect.top, rect.right, rect.bottom,
                topLeftCornerRadius = CornerRadius(
                    if (layoutDirection == LayoutDirection.Ltr) {
                        topStart
                    } else {
                        topEnd
                    }
                ),
                topRightCornerRadius = CornerRadius(
                    if (layoutDirection == LayoutDirection.Ltr) {
                        topEnd
                    } else {
                        topStart
                    }
                ),
                bottomRightCornerRadius = CornerRadius(
                    if (layoutDirection == LayoutDirection.Ltr) {
                        bottomEnd
                    } else {
                        bottomStart
                    }
                ),
                bottomLeftCornerRadius = CornerRadius(
                    if (layoutDirection == LayoutDirection.Ltr) {
                        bottomStart
                    } else {
                        bottomEnd
                    }
                )
            )

            Outline.Rounded(roundRect)
        }
    }

    /**
     * Keeps the same offset, so shapes derived through copy stay shifted.
     */
    override fun copy(
        topStart: CornerSize,
        topEnd: CornerSize,
        bottomEnd: CornerSize,
        bottomStart: CornerSize
    ): CornerBasedShape = RoundedCornerShapeWithOffset(offset, topStart, topEnd, bottomEnd, bottomStart)
}
