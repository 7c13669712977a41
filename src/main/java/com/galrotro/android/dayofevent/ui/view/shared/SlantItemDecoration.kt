/*
 * Fills a black shape behind a RecyclerView's items, from the top of the list content down to
 * half-way through the item at the slant index plus a fixed extra height. onDraw reads its layout
 * information from GridLayoutManagerExactVerticalOffset, locates the anchor view and works out the
 * target height. When that height changes, onDraw eases the bottom edge toward the new value over
 * 100–300 ms, requesting a redraw each frame. The fields keep the last height, the animation start
 * time and the finished flag between frames.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.SystemClock

import androidx.compose.runtime.internal.StabilityInferred
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.dpToPx

import kotlin.math.abs

@StabilityInferred(parameters = 0)
class SlantItemDecoration() : RecyclerView.ItemDecoration() {

  private val path = Path()

  internal val paint = Paint().apply {
    isAntiAlias = true
    style = Paint.Style.FILL
    color = Color.BLACK
  }

  private var lastHeightFromZeroTop = -1
  private var startAnimationTime = 0L
  private var finishedAnimation = true
  /**
   * Int.MIN_VALUE marks the 20dp offset as not yet converted, because a Context is only available
   * once onDraw runs.
   */
  private var halfSlantHeight = Int.MIN_VALUE

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDraw(c, parent)

    if (halfSlantHeight == Int.MIN_VALUE) {
      halfSlantHeight = 20.dpToPx(parent.context)
    }

    // Any other layout manager, or an anchor view that is off screen, draws nothing.
    val lm = parent.layoutManager as? GridLayoutManagerExactVerticalOffset ?: return
    val view = lm.findViewByPosition(lm.slantIndexProvider().toInt()) ?: return
    val top = view.top.toFloat() + view.translationY

    val heightOfChildrenAboveSlant = lm.getHeightOfChildrenAboveSlant()
    val heightFromZeroTop = heightOfChildrenAboveSlant + view.height / 2
    var animatedHeightFromZeroTop = heightFromZeroTop.toFloat()
    // The first frame only records a baseline, so nothing animates on first layout.
    if (lastHeightFromZeroTop == -1) {
      lastHeightFromZeroTop = heightFromZeroTop
    } else {
      // A new animation starts only once the previous one has finished, so a target change
      // mid-animation keeps the old start time and baseline.
      if (lastHeightFromZeroTop != heightFromZeroTop && finishedAnimation) {
        startAnimationTime = SystemClock.uptimeMillis()
        finishedAnimation = false
      }

      // At a densityDpi of 420, scale is about 1.19 ms per pixel, so a change of 100 px gives
      // about 119 ms, which is then clamped to 100–300 ms.
      val scale = 500f / view.resources.displayMetrics.densityDpi
      val duration = (abs(lastHeightFromZeroTop - heightFromZeroTop) * scale).coerceIn(
        minimumValue = 100f,
        maximumValue = 300f,
      )

      val progress = INTERPOLATOR.getInterpolation(
        AnimationUtils.shiftRange(
          startAnimationTime.toFloat(),
          startAnimationTime.toFloat() + duration,
          SystemClock.uptimeMillis().toFloat(),
        ),
      )

      // Once complete, the new height becomes the baseline, and later frames draw it without
      // interpolation.
      if (progress >= 1.0f) {
        finishedAnimation = true
        lastHeightFromZeroTop = heightFromZeroTop
      } else if (!finishedAnimation) {
        animatedHeightFromZeroTop =
          lastHeightFromZeroTop + (heightFromZeroTop - lastHeightFromZeroTop) * progress
        parent.postInvalidateOnAnimation()
      }
    }

    // This subtracts the height of the rows above the slant from the anchor's on-screen top, so
    // the shape starts at the content top even when that is scrolled off screen.
    val clipTop = top - heightOfChildrenAboveSlant
    val clipBottom = clipTop + animatedHeightFromZeroTop
    val clipLeft = 0f
    val clipRight = parent.width.toFloat()

    val p = path
    p.rewind()
    p.moveTo(clipLeft, clipTop)
    p.lineTo(clipLeft, clipBottom + halfSlantHeight)
    p.lineTo(clipRight, clipBottom + halfSlantHeight)
    p.lineTo(clipRight, clipTop)
    p.close()
    c.drawPath(p, paint)
  }

  companion object {
    private val INTERPOLATOR = FastOutSlowInInterpolator()
  }
}
