/*
 * Clips its children to a rectangle inset by the current padding, with any chosen corners rounded.
 * The constructor reads one radius (or separate x and y radii) and a corner bit mask from the
 * layout attributes. Changes to size or padding rebuild the clip path through updateBounds, and
 * dispatchDraw applies it before the children draw.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import com.galrotro.android.R
import com.galrotro.android.ui.R.styleable

/**
 * FrameLayout that can round all 4 corners independently or a combination of them
 */
class RoundedFrameLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0, 0) {
  /**
   * All four corners start rounded and keep that unless attribute 3 supplies a mask.
   */
  private var roundTopLeft = true
  private var roundTopRight = true
  private var roundBottomLeft = true
  private var roundBottomRight = true

  private var bounds = RectF()
  private var path = Path()
  /**
   * The attributes default these to -1, which marks an axis as unset.
   */
  private var radiusX = 0f
  private var radiusY = 0f

  init {
    setWillNotDraw(false)

    var radius = context.resources.getDimensionPixelSize(R.dimen.sg_cardview_default_corner_radius).toFloat()

    if (attrs != null) {
      val a = context.theme.obtainStyledAttributes(attrs, styleable.RoundedFrameLayout, 0, 0)

      // attribute indices: 0 = corner radius, 1 = radius x, 2 = radius y, 3 = active corners bit mask
      radius = a.getDimension(0, radius)
      radiusX = a.getDimension(1, -1.0f)
      radiusY = a.getDimension(2, -1.0f)
      val activeCornerskey = a.getInt(3, -1)

      a.recycle()

      // Example: a mask of 0b0101 rounds top-left and bottom-left and leaves the right corners
      // square.
      if (activeCornerskey != -1) {
        roundTopLeft = activeCornerskey and TOP_LEFT == TOP_LEFT
        roundTopRight = activeCornerskey and TOP_RIGHT == TOP_RIGHT
        roundBottomLeft = activeCornerskey and BOTTOM_LEFT == BOTTOM_LEFT
        roundBottomRight = activeCornerskey and BOTTOM_RIGHT == BOTTOM_RIGHT
      }
    }

    // If either axis is missing or not positive, both axes take the single radius, so an
    // elliptical corner needs both attributes.
    if (radiusX <= 0f || radiusY <= 0f) {
      radiusX = radius
      radiusY = radius
    }
  }

  override fun dispatchDraw(canvas: Canvas) {
    canvas.clipPath(path)
    super.dispatchDraw(canvas)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    updateBounds()
  }

  override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
    super.setPadding(left, top, right, bottom)
    updateBounds()
  }

  /**
   * recompute rectangle bounds and path
   */
  private fun updateBounds() {
    // Kotlin maps this indexed assignment to RectF.set(left, top, right, bottom).
    bounds[
      paddingLeft.toFloat(), // left
      paddingTop.toFloat(), // top
      (width - paddingRight).toFloat(), // right
    ] = (height - paddingBottom).toFloat() // bottom

    val l = bounds.left
    val t = bounds.top
    val r = bounds.right
    val b = bounds.bottom
    path.reset()
    path.moveTo(0f, 0f)

    // The outline runs clockwise. Each rounded corner is a quadratic curve whose control point is
    // the square corner.
    if (roundTopLeft) {
      path.moveTo(l + radiusX, t)
    } else {
      path.moveTo(l, t)
    }
    if (roundTopRight) {
      path.lineTo(r - radiusX, t)
      path.rQuadTo(radiusX, 0f, radiusX, radiusY)
    } else {
      path.lineTo(r, t)
    }
    if (roundBottomRight) {
      path.lineTo(r, b - radiusY)
      // Example: with r = 100, b = 80 and radii of 10, the line ends at (100, 70) and the curve
      // goes through control point (100, 80) to (90, 80).
      path.rQuadTo(0f, radiusY, -radiusX, radiusY)
    } else {
      path.lineTo(r, b)
    }
    if (roundBottomLeft) {
      path.lineTo(l + radiusX, b)
      path.rQuadTo(-radiusX, 0f, -radiusX, -radiusY)
    } else {
      path.lineTo(l, b)
    }
    if (roundTopLeft) {
      path.lineTo(l, t + radiusY)
      path.rQuadTo(0f, -radiusY, radiusX, -radiusY)
    } else {
      path.lineTo(l, t)
    }
    path.close()
  }

  private companion object {
    const val TOP_LEFT = 0b0001
    const val TOP_RIGHT = 0b0010
    const val BOTTOM_LEFT = 0b0100
    const val BOTTOM_RIGHT = 0b1000
  }
}
