/*
 * Draws a stored Path with a Paint on top of the view's normal content. When the size changes, it
 * works out a circle radius from half the width and converts it to pixels.
 */
package com.galrotro.android.ui.views.auth

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import com.galrotro.android.ui.utilities.dpToPx
import kotlin.math.E
import kotlin.math.pow

public class AuthCircleMaskView(context: Context) : View(context) {

  private val path = Path()

  private val paint = Paint()

  /**
   * The path is drawn after super.draw, so it sits over the background and any content.
   */
  override fun draw(canvas: Canvas) {
    super.draw(canvas)
    canvas.drawPath(path, paint)
  }

  public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)

    // Half of the view width
    val circleOvalValue = (w / 2)

    // Radius in dp that eases from 50 towards 200 as the width grows
    val ovalCircleRadiusPx =
      (200 + (-150 * E.pow((-0.001 * circleOvalValue) / 1f.dpToPx(context) / 2))).toFloat()
    val ovalCircleRadiusPxPx = ovalCircleRadiusPx.dpToPx(context)

    // Sum of the squares of half the width and the pixel radius, which is the squared hypotenuse.
    // No square root is taken.
    val highPointRadius = (w / 2.0).pow(2.0) + ovalCircleRadiusPxPx.toDouble().pow(2.0)
  }
}
