/*
 * Implements a draw callback that layers swatch paints beneath a filled, bordered outline in the
 * given DrawScope. Every change it makes to the draw context's transform, canvas state and size is
 * undone in finally blocks, so later drawing in the same scope is unaffected.
 */
package com.galrotro.android.venueareas.view.legend

import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws the outline shifted down by [offsetY]: each swatch paint clipped to [path] at its own
 * offset, then the fill and the bordered stroke on top.
 */
private class VenueAreaLegendOutlineDrawer(
  private val offsetY: Float,
  private val path: AndroidPath,
  private val outline: Outline,
  private val color: Color,
  private val stroke: Stroke,
  private val swatches: ArrayList<Pair<Paint, Number>>
) : (DrawScope) -> Unit {
  override fun invoke(scope: DrawScope) {
    with(scope.drawContext) {
      transform.translate(left = 0f, top = offsetY)
      try {
        val size = size
        canvas.save()
        try {
          transform.clipPath(path)
          val c = scope.drawContext.canvas
          swatches.forEach { (paint, topMut) ->
            c.save()
            // Each swatch is shifted by its own offset. For example, a value of 4 draws that
            // paint's outline 4 canvas units below the unshifted outline.
            c.translate(0f, topMut.toFloat())
            c.drawOutline(outline, paint)
            c.restore()
          }
        } finally {
          canvas.restore()
          this.size = size
        }
        scope.drawOutline(outline, color)
        scope.drawOutline(outline, VenueAreaLegendComposables.BAR_BORDER, style = stroke)
      } finally {
        // Undoes the translate at the top, even if drawing throws.
        scope.drawContext.transform.translate(0f, -offsetY)
      }
    }
  }
}
