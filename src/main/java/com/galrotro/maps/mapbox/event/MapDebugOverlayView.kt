/*
 * Draws a translucent debug overlay over a map: the padding insets appear as bands along the
 * view's edges, and an optional region appears as a rectangle. The fields have no setters that
 * redraw, so callers must invalidate the view after changing them.
 */
package com.galrotro.maps.mapbox.event

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

public class MapDebugOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Each side holds an inset width for that edge, not a coordinate; null hides the bands.
     */
    public var mapPadding: RectF? = null
    /**
     * The region is drawn as given, in view coordinates.
     */
    public var region: RectF? = null

    // The same translucent paints as the hybrid map's debug overlay.
    private val mapPaddingPaint = Paint().apply { color = Color.argb(51, 244, 3, 255) }
    private val regionPaint = Paint().apply { color = Color.argb(34, 0, 115, 255) }

    override fun onDraw(canvas: Canvas) {
        // The top and bottom bands span the full width, while the side bands fill only the gap
        // between them, so no area is painted twice and the alpha stays even. For example, a left
        // padding of 10 paints x from 0 to 10.
        mapPadding?.let { padding ->
            canvas.drawRect(0f, padding.top, padding.left, height - padding.bottom, mapPaddingPaint)
            canvas.drawRect(0f, 0f, width.toFloat(), padding.top, mapPaddingPaint)
            canvas.drawRect(width - padding.right, padding.top, width.toFloat(), height - padding.bottom, mapPaddingPaint)
            canvas.drawRect(0f, height - padding.bottom, width.toFloat(), height.toFloat(), mapPaddingPaint)
        }
        region?.let {
            canvas.drawRect(it, regionPaint)
        }

        super.onDraw(canvas)
    }
}
