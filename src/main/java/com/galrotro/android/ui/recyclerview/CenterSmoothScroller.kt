package com.galrotro.android.ui.recyclerview

import android.content.Context
import android.graphics.PointF
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SmoothScroller
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.ScrollVectorProvider
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.sqrt

/**
 * Smooth scroller that ends with the target child centered between the RecyclerView's padding on
 * each axis the layout manager can scroll.
 */
class CenterSmoothScroller(
  context: Context
) : RecyclerView.SmoothScroller() {

  /** Time in milliseconds to scroll one inch */
  private val MILLISECONDS_PER_INCH = 100f

  /** Distance in pixels to scroll towards the target while it has not been laid out yet */
  private val END_VELOCITY_MULTIPLIER = 10000f

  /** Acceleration factor to arrive at the target quicker but slowly decelerate as getting closer to the center */
  private val ACCELERATION_FACTOR = 1.2f

  /** Interpolator for the final scroll towards the centered target */
  private val mDecelerateInterpolator = DecelerateInterpolator()

  /** Linear interpolator as desired for animating between the given start and end positions */
  private val mLinearInterpolator = LinearInterpolator()

  /** Initial speed per pixel based on the given density */
  private val msPerPx = MILLISECONDS_PER_INCH / context.resources.displayMetrics.densityDpi

  /** Interim target initial X position to move a place beyond the original location */
  private var mInterimTargetDx = 0

  /** Interim target initial Y position to move a place beyond the original location */
  private var mInterimTargetDy = 0

  /**
   * Returns the vector to scroll for this LayoutManager for the given target view.
   *
   * This method can also be called with the appropriate chain of methods on the LayoutManager if the LayoutManager
   * implements [RecyclerView.SmoothScroller.ScrollVectorProvider].
   *
   * @param targetPosition The target child adapter position for which the vector is being requested
   * @return A [PointF] corresponding to the direction of the scroll for the given [targetPosition],
   * or null is there is no way the LayoutManager can scroll
   */
  override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
    // Copied to a local so the type check below can smart cast it; the property itself cannot be
    // smart cast.
    val layoutManager = layoutManager
    return when {
      layoutManager is ScrollVectorProvider -> layoutManager.computeScrollVectorForPosition(targetPosition)
      else -> {
        Log.w(
          "CenterSmoothScroller",
          "You should override computeScrollVectorForPosition when " +
              "the LayoutManager does not implement ${ScrollVectorProvider::class.java.canonicalName}"
        )

        // A null vector makes onSeekTargetStep jump straight to the target instead of animating.
        null
      }
    }
  }

  /**
   * Called when searching the view towards the ideal target view needed to animate.
   *
   * @param dx The delta x offset if there is no view found at the location during the seeking
   * @param dy The delta y offset if there is no view found at the location during the seeking
   * @param state The state holding RecyclerView information
   * @param action Share final information for the action that needs to be taken on this step. These can be modified
   * on each step for the animation dynamically if needed.
   */
  override fun onSeekTargetStep(dx: Int, dy: Int, state: RecyclerView.State, action: SmoothScroller.Action) {
    // Have not found the child view yet to determine where to go into the interim position
    // to progressively reach the desired view on the next step

    // Stop if we have not found any visible child views to move
    if (childCount == 0) {
      // With no children laid out there is nothing to scroll against, so the scroll ends here.
      stop()
      return
    }

    // Reset the interim target x position if this is the last step
    if ((mInterimTargetDx - dx) * mInterimTargetDx <= 0) {
      // The product is zero or negative once the consumed dx reaches or passes the interim target,
      // or when the target is already 0. For example, target 10000 and dx 10000 give 0, so a new
      // interim step is planned.
      mInterimTargetDx = 0
    } else {
      mInterimTargetDx -= dx
    }

    // Reset the interim target y position if this is the last step
    if ((mInterimTargetDy - dy) * mInterimTargetDy <= 0) {
      mInterimTargetDy = 0
    } else {
      mInterimTargetDy -= dy
    }

    // If this is the initial start step
    // Just assign the distance to the layout position as an interim target for now on the relative offset to the
    // other view desired
    if (mInterimTargetDx == 0 && mInterimTargetDy == 0) {
      // Determine scroll vector that the layout is suggesting based on the child layout position
      val scrollVector = computeScrollVectorForPosition(targetPosition)

      // There was no specifications as to which direction to follow so just use the preset scroll location
      if (scrollVector == null || scrollVector.x == 0f && scrollVector.y == 0f) {
        // Without a direction no animation is possible, so the layout jumps to the target and the
        // scroller ends.
        action.jumpTo(targetPosition)
        stop()
        return
      }

      // Normalize the scroll vector with dummy length to make it a unit scale
      normalize(scrollVector)

      // Pack the unit length vector back into pixel scale based on the expected final location (above) so we can
      // interpolate towards there
      mInterimTargetDx = (END_VELOCITY_MULTIPLIER * scrollVector.x).toInt()
      // A unit vector (0, 1) becomes (0, 10000), aiming far past the start until the target is
      // laid out and onTargetFound takes over. At 480 dpi msPerPx is about 0.208, so the duration
      // is ceil(2083.3) = 2084 ms, scaled by 1.2 to 2500 ms for 12000 px.
      mInterimTargetDy = (END_VELOCITY_MULTIPLIER * scrollVector.y).toInt()

      // Calculate the linear step duration based on the initial pixel scale and the time needed to move that distance
      // by the initial speed per pixel assigned in the constructor
      val duration = ceil(END_VELOCITY_MULTIPLIER * msPerPx).toInt()

      // Use the interpolator to ease in and out based on the linear speed per pixel assigned earlier and dynamically
      // during the movement process if needed
      action.update(
          (ACCELERATION_FACTOR * mInterimTargetDx).toInt(),
          (ACCELERATION_FACTOR * mInterimTargetDy).toInt(),
          (ACCELERATION_FACTOR * duration).toInt(),
          mLinearInterpolator
      )
    }
  }

  /**
   * Called when the smooth scroll starts.
   */
  override fun onStart() {}

  /**
   * Called when the scroll action for this scroller is terminated
   */
  override fun onStop() {
    // Clearing both targets makes a reused scroller plan a fresh interim step on its next start.
    mInterimTargetDx = 0
    mInterimTargetDy = 0
  }

  /**
   * Called when the target position of this scroller has been laid out. This one instance uses this check to travel
   * to the relative offset between the positions of the views used in the [onSeekTargetStep] before creating the final
   * step scroll action. When executed, the UI will animate seamlessly.
   *
   * @param targetView The child view corresponding to the target coming from the layout manager
   * @param state The state holding RecyclerView information
   * @param action The action descriptor that will handle the final scroll action to take effect
   */
  override fun onTargetFound(targetView: View, state: RecyclerView.State, action: SmoothScroller.Action) {
    // Get the layout manager current reference for readability
    val layoutManager = layoutManager

    // Figure out what is the current dx coordinate difference from the current view start and end positions to the
    // center in the parent layout
    var dx = 0
    // Only scrollable axes get an offset; the other one stays 0.
    if (layoutManager?.canScrollHorizontally() == true) {
      // Obtain the layout parameter of the found view
      val targetLayoutParams = targetView.layoutParams as RecyclerView.LayoutParams

      // Obtain the view start and end positions accounting the view margin
      val childLeft = layoutManager.getDecoratedLeft(targetView) - targetLayoutParams.leftMargin
      val childRight = layoutManager.getDecoratedRight(targetView) + targetLayoutParams.rightMargin

      // Obtain the parent container start and center since now it conforms to the parent padding to choose that as
      // the center in the parent layout
      val containerStart = layoutManager.paddingLeft
      // With width 1080 and padding 40 on each side, the center is (1080 - 40 - 40) / 2 + 40 =
      // 540. A child spanning 100..300 has center 200, so dx = 340.
      val containerCenter = (layoutManager.width - layoutManager.paddingRight - containerStart) / 2 + containerStart

      // Obtain the view relative offset to the center
      val childCenter = (childRight - childLeft) / 2 + childLeft
      dx = containerCenter - childCenter
    }

    // Figure out what is the current dy coordinate difference from the current view start and end positions to the
    // center in the parent layout
    var dy = 0
    if (layoutManager?.canScrollVertically() == true) {
      // Obtain the layout parameter of the found view
      val targetLayoutParams = targetView.layoutParams as RecyclerView.LayoutParams

      // Obtain the view start and end positions accounting the view margin
      val childTop = layoutManager.getDecoratedTop(targetView) - targetLayoutParams.topMargin
      val childBottom = layoutManager.getDecoratedBottom(targetView) + targetLayoutParams.bottomMargin

      // Obtain the parent container start and center since now it conforms to the parent padding to choose that as
      // the center in the parent layout
      val containerTop = layoutManager.paddingTop
      val containerCenter = (layoutManager.height - layoutManager.paddingBottom - containerTop) / 2 + containerTop

      // Obtain the view relative offset to the center
      val childCenter = (childBottom - childTop) / 2 + childTop
      dy = containerCenter - childCenter
    }

    // Calculate the scroll duration in milliseconds from the straight-line distance to the center
    val distance = abs(sqrt((dx * dx + dy * dy).toDouble()).toInt())
    // At 480 dpi a distance of 340 gives ceil(70.8) = 71, then ceil(71 / 0.3356) = 212 ms.
    val dtPerPx = ceil(ceil(msPerPx * distance).toInt() / 0.3356).toInt()

    // Create our final action case
    if (dtPerPx > 0) {
      // Deltas are negated because a positive scroll moves content toward the start, opposite to
      // the shift the child needs. A child already centered yields 0 ms, so the action is left
      // unchanged.
      action.update(
          -dx,
          -dy,
          dtPerPx,
          mDecelerateInterpolator
      )
    }
  }
}
