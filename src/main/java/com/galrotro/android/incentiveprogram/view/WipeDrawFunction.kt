/*
 * Reveals content along a path: each frame cuts the path's leading fraction, turns it into a fill
 * outline with the paint, draws that outline shifted by offsetY, then clips content to it.
 */
package com.galrotro.android.incentiveprogram.view

import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.translate

internal class WipeDrawFunction(
    val progress: () -> Float,
    val path: Path,
    val clipPath: Path,
    val measure: PathMeasure,
    val paint: Paint,
    val offsetY: Float,
    val color: Color,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(drawWithContent: ContentDrawScope) {
        val p = progress()
        // Finished progress draws the content unclipped and skips all path work.
        if (p >= 1f) {
            drawWithContent.drawContent()
            return
        }

        // Both paths are reused every frame, so stale geometry is cleared first.
        path.reset()
        clipPath.reset()
        // Progress 0.25 on a 400 px path keeps 0 to 100 px.
        measure.getSegment(0f, measure.length * p, path, true)
        paint.getFillPath(path, clipPath)
        val composePath =
            clipPath.asComposePath()

        // Draw the filled path shifted down by offsetY
        drawWithContent.translate(left = 0f, top = offsetY) {
            drawPath(composePath, color)
        }

        // Draw the content clipped to the filled path
        drawWithContent.clipPath(composePath, clipOp = ClipOp.Intersect) {
            drawWithContent.drawContent()
        }
    }
}
