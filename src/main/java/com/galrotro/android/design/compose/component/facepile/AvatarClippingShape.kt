/*
 * Clips one facepile avatar to a circle with a crescent removed from its left side, so a gap shows
 * where it overlaps the face before it. The shape builds two circle paths, subtracts the second
 * from the first with a path difference, and returns the result as a generic outline, using only
 * the three pixel values given to the constructor.
 */
package com.galrotro.android.design.compose.component.facepile

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class AvatarClippingShape(
    private val circleRadiusPx: Float,
    private val transparentBorderWidthPx: Float,
    private val overlayAmountPx: Float,
) : Shape {
    /**
     * Geometry comes from circleRadiusPx rather than the size argument, so the outline fills the
     * bounds only when they are a square twice that radius wide.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val bigCirclePath = Path().apply {
            addCircle(
                center = Offset(x = circleRadiusPx, y = circleRadiusPx),
                radius = circleRadiusPx,
            )
        }

        // The previous face, widened by the transparent border, to be cut out of this one.
        val smallCirclePath = Path().apply {
            // With radius 24, border 4 and overlay -14.4, the centre lands at x = -4 - 24 + 14.4 =
            // -13.6 and the radius is 28, so the cut reaches x = 14.4 inside this face.
            addCircle(
                center = Offset(
                    x = -transparentBorderWidthPx - circleRadiusPx - overlayAmountPx,
                    y = circleRadiusPx,
                ),
                radius = transparentBorderWidthPx + circleRadiusPx,
            )
        }

        val combinedPath = Path()
        val wasSuccessful = combinedPath.op(
            path1 = bigCirclePath,
            path2 = smallCirclePath,
            operation = PathOperation.Difference,
        )

        // A false result from op means the difference could not be built, and an exception is
        // thrown instead of returning an empty or partial outline.
        if (!wasSuccessful) {
            throw IllegalArgumentException(
                "Path.combine() failed.  This may be due an invalid path; in particular, check for NaN values.",
            )
        }

        return Outline.Generic(combinedPath)
    }
}
