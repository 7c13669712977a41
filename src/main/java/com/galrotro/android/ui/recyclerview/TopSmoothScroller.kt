package com.galrotro.android.ui.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min

/**
 * Scrolls until the target sits at the start of the list. Any distance takes at most 350 ms, so
 * long scrolls move faster per pixel instead of taking longer.
 */
class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {

  /** Upper limit for the time you can spend scrolling */
  private val MAX_SCROLL_TIME = 350

  /** Initial speed per pixel based on the given density */
  private val speed = calculateSpeedPerPixel(context.resources.displayMetrics)

  init {
    // Defaults to the first item, so the list scrolls to the top unless a caller sets another
    // position.
    targetPosition = 0
  }

  /**
   * Calculates the time in milliseconds that could scroll the given amount of pixels towards the top
   *
   * @param dx The difference between the final and initial position of the items
   */
  override fun calculateTimeForScrolling(dx: Int) = min(ceil(abs(dx) * speed).toInt(), MAX_SCROLL_TIME)

  /**
   * Returns the vertical snapping preference corresponding to use one of the [LinearSmoothScroller]s predefined
   * snapping directions
   */
  override fun getVerticalSnapPreference() = SNAP_TO_START
}
