/*
 * Extends RangeSeekBar so that the view's whole area is excluded from system gestures and its drag
 * state is exposed to callers. After each layout, the bounds are sent to ViewCompat as the
 * exclusion rect. The start and stop touch callbacks keep isDragging equal to the inherited
 * mIsDragging.
 */
package org.florescu.android.rangeseekbar

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import androidx.core.view.ViewCompat

class RangeSeekbarCompat<T : Number> @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : RangeSeekBar<T>(context, attrs) {
  /**
   * Reused on every layout and given in local coordinates, so a layout from 10 to 210 gives a
   * right edge of 200.
   */
  val rect = Rect()
  var isDragging = false

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    rect.apply {
      this.left = 0
      this.top = 0
      this.right = right - left
      this.bottom = bottom - top
    }
    // Keep system back/edge gestures from stealing drags on the seek bar
    ViewCompat.setSystemGestureExclusionRects(
      this,
      listOf(rect)
    )
  }

  /**
   * Sets both flags together so that outside readers see the same state as the parent class.
   */
  override fun onStartTrackingTouch() = run {
    mIsDragging = true
    isDragging = true
  }

  override fun onStopTrackingTouch() = run {
    mIsDragging = false
    isDragging = false
  }
}
