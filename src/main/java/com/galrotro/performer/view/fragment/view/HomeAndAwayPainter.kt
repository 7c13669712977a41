/*
 * Draws a round two-colour badge: a full disc in color1, then a half-disc in color2 over it, then
 * a faint black ring on top, so later draws cover earlier ones.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

internal class HomeAndAwayPainter(
    private val color1: Color,
    private val color2: Color,
) : Painter() {
    override fun DrawScope.onDraw() {
        // Radius is one pixel under half the shorter side, matching the arc's 1px inset below.
        val radius = size.minDimension / 2 - 1f

        drawCircle(
            color = color1,
            radius = radius,
        )
        // Compose measures angles clockwise from 3 o'clock, so 315° plus a 180° sweep covers the
        // lower-right half, split along the top-right to bottom-left diagonal.
        drawArc(
            color = color2,
            startAngle = 315f,
            sweepAngle = 180f,
            useCenter = true,
            topLeft = Offset(1f, 1f),
            size = Size(size.width - 2f, size.height - 2f)
        )

        // The radius is reduced by half the stroke width so the 1dp ring lies fully inside the
        // bounds.
        drawCircle(
            color = Color.Black.copy(alpha = 0.25f),
            radius = size.minDimension / 2 - 1.dp.toPx() / 2,
            style = Stroke(width = 1.dp.toPx())
        )
    }

    /**
     * With no intrinsic size, the painter fills whatever size the layout gives it.
     */
    override val intrinsicSize = Size.Unspecified
}
