package com.galrotro.maps.mapbox.event

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.view.View

public class MapDebugOverlayView(context: Context) : View(context) {
    public var mapPadding: RectF? = null
    public var region: RectF? = null

    override fun onDraw(canvas: Canvas) {
        // Four bands cover the padded margins. The top and bottom bands span the full width.
        mapPadding?.let { padding ->
            canvas.drawRect(0f, padding.top, padding.left, height - padding.bottom, null)
            canvas.drawRect(0f, 0f, width.toFloat(), padding.top, null)
            canvas.drawRect(width - padding.right, padding.top, width.toFloat(), height - padding.bottom, null)
            canvas.drawRect(0f, height - padding.bottom, width.toFloat(), height.toFloat(), null)
        }
        region?.let {
            canvas.drawRect(it, null)
        }

        super.onDraw(canvas)
    }
}
