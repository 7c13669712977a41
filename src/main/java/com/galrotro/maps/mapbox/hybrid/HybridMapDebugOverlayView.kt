/*
 * Debug view that shades the map padding as bands along each edge and fills a region rectangle,
 * both drawn with translucent paints.
 */
package com.galrotro.maps.mapbox.hybrid

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

internal class HybridMapDebugOverlayView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : View(context, attrs, 0) {

  private val mapPaddingPaint = Paint().apply { color = Color.argb(51, 244, 3, 255) }
  private val regionPaint = Paint().apply { color = Color.argb(34, 0, 115, 255) }

  /**
   * Each side is an inset from the matching view edge, not a coordinate; for example, width 1000
   * with right 100 shades x 900 to 1000. Assigning it does not trigger a redraw.
   */
  var mapPadding: RectF? = null
  /**
   * Drawn as-is in view coordinates.
   */
  var region: RectF? = null

  override fun onDraw(canvas: Canvas) {
    // The left and right bands span only between the top and bottom bands, so the corners are not
    // painted twice.
    mapPadding?.let {
      // Left
      canvas.drawRect(0f, it.top, it.left, height - it.bottom, mapPaddingPaint)
      // Top
      canvas.drawRect(0f, 0f, width.toFloat(), it.top, mapPaddingPaint)
      // Right
      canvas.drawRect(width - it.right, it.top, width.toFloat(), height - it.bottom, mapPaddingPaint)
      // Bottom
      canvas.drawRect(0f, height - it.bottom, width.toFloat(), height.toFloat(), mapPaddingPaint)
    }

    region?.let { canvas.drawRect(it, regionPaint) }

    super.onDraw(canvas)
  }
}
