/*
 * Custom view that draws one anti-aliased diagonal line across its bounds, using an otherwise
 * default Paint.
 */
package com.galrotro.rally.view.legacy.widgets.weather

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

class WeatherTempDividerView(context: Context) : View(context) {
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // With every offset at zero, a 100x40 view draws from (0, 40) to (100, 0), bottom-left to
    // top-right.
    canvas.drawLine(X_START, height.toFloat() - Y_START, width.toFloat() - X_END, Y_END, paint)
  }

  private companion object {
    const val X_START = 0f
    const val Y_START = 0f

    const val Y_END = 0f
    const val X_END = 0f
  }
}
