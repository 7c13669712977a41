/*
 * Turns a fixed pair of colours into a DrawScope lambda that dashes a vertical line down the
 * horizontal centre of whatever area it is given.
 */
package com.galrotro.android.sellactivitydetail.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.dp

/**
 * Draws the dashed tracker line. Colour is constant or interpolated along the line depending on [interpolate].
 */
internal class StatusTrackerLineDrawer(
    private val interpolate: Boolean,
    private val from: Color,
    private val to: Color,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Dash and gap are raw pixels, while the stroke width is converted from dp, so only
            // the thickness scales with density.
            val dashHeight = 8f
            val dashGap = 8f
            val strokeWidth = 2.dp.toPx()
            val centerX = size.width / 2f
            val totalHeight = size.height

            var y = 0f
            while (y < totalHeight) {
                // With a height of 100, dashes start at y = 0, 16, 32, and so on; the dash at 48
                // gets progress 0.48.
                val progress = y / totalHeight
                val color = if (interpolate) {
                    lerp(from, to, progress)
                } else {
                    // Without interpolation every dash uses to, and from is ignored.
                    to
                }

                drawLine(
                    color = color,
                    start = Offset(centerX, y),
                    end = Offset(centerX, (y + dashHeight).coerceAtMost(totalHeight)),
                    strokeWidth = strokeWidth,
                )

                y += dashHeight + dashGap
            }
        }
    }
}
