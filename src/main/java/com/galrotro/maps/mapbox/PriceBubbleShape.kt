package com.galrotro.maps.mapbox

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A rounded body with a small arrow at its bottom centre. The arrow takes the bottom arrowHeight
 * of the bounds, and the body fills the rest.
 */
internal class PriceBubbleShape(
    private val cornerSize: CornerSize,
    private val arrowWidth: Float,
    private val arrowHeight: Float,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path()

        // Convert dp values to pixels
        val arrowWidthPx = arrowWidth * density.density
        val arrowHeightPx = arrowHeight * density.density
        // The corner size is resolved against the full bounds, arrow included, not against the
        // body height alone.
        val cornerRadiusPx = cornerSize.toPx(size, density)

        // Calculate body height (total height minus arrow height)
        val bodyHeight = size.height - arrowHeightPx

        // Main body rectangle with rounded corners using addRoundRect
        path.addRoundRect(
            roundRect = RoundRect(
                left = 0f,
                top = 0f,
                right = size.width,
                bottom = bodyHeight,
                cornerRadius = CornerRadius(cornerRadiusPx),
            ),
        )

        // Arrow pointing down from the center bottom
        val arrowCentreX = size.width / 2 // center horizontally
        // Example: arrowWidth 12 at density 2 gives a 24 px base and a 1.5 px offset, so the tip
        // is a flat 3 px edge rather than a point.
        val arrowTopBiasX = arrowWidthPx / 16 // half-width of the flattened tip
        val arrowStartY = size.height - arrowHeightPx // where arrow starts (bottom edge of body)
        val arrowTipY = size.height // bottom tip of arrow

        // Arrow pointing down
        path.moveTo(arrowCentreX - arrowWidthPx / 2, arrowStartY) // top-left of arrow
        // This subpath is left open. A filled outline closes it back to the starting point on the
        // body's bottom edge.
        path.lineTo(arrowCentreX - arrowTopBiasX, arrowTipY) // bottom tip
        path.lineTo(arrowCentreX + arrowTopBiasX, arrowTipY) // bottom tip
        path.lineTo(arrowCentreX + arrowWidthPx / 2, arrowStartY) // top-right of arrow

        // A Generic outline is used because the body plus arrow is neither a plain rect nor a
        // round rect.
        return Outline.Generic(path)
    }
}
