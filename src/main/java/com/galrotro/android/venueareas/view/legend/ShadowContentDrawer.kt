/*
 * Serves as a draw-with-content block. One transform shifts the shadows, the fill and the border
 * down by offsetY. That shift is undone before the content is drawn, so the content keeps its own
 * place.
 */
package com.galrotro.android.venueareas.view.legend

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws the pill shifted down by [offsetY]: each blurred shadow paint at its own vertical offset,
 * then the fill and the bordered stroke, then the content on top.
 */
internal class ShadowContentDrawer(
    private val offsetY: Float,
    private val path: Path,
    private val outline: Outline,
    private val fillColor: Long,
    private val stroke: Stroke,
    private val shadowLayers: List<Pair<Paint, Float>>,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        with(scope.drawContext) {
            // Applied to the draw context's transform, so the later drawOutline calls, on both the
            // canvas and the scope, all share it.
            transform.translate(left = 0f, top = offsetY)
            try {
                shadowLayers.forEach { (paint, shadowOffsetY) ->
                    canvas.save()
                    canvas.translate(0f, shadowOffsetY)
                    canvas.drawOutline(outline, paint)
                    canvas.restore()
                }
                // The fill color is kept packed in a Long; its bits are reinterpreted as a ULong
                // to rebuild the Color.
                scope.drawOutline(outline, Color(fillColor.toULong()))
                scope.drawOutline(outline, VenueAreaLegendComposables.BAR_BORDER, style = stroke)
            } finally {
                // Placed in finally so the shift is undone even when a draw throws, and the
                // content and later draws in this scope are not offset.
                transform.translate(0f, -offsetY)
            }
        }
        scope.drawContent()
    }
}
