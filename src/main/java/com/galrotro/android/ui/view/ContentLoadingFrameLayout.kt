/*
 * Fades the layout in or out by animating alpha, and hides it only after a delay so a short load
 * does not flash. hide posts a delayed fade to alpha 0, and a finished fade to 0 sets the view to
 * GONE.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat

/**
 * A FrameLayout that fades itself out after a short delay when hidden, avoiding rapid flashing
 * when loading is fast.
 */
class ContentLoadingFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
  : FrameLayout(context, attrs) {
  /**
   * Set by hide and not cleared here; while true, delayedShow does not fade in.
   */
  internal var dismissed = false
  /**
   * Keeps repeated hide calls from stacking timers: calls within the 500 ms window keep the first
   * timer.
   */
  internal var postedHide = false
  internal var postedShow = false
  internal val delayedHide = Runnable {
    postedHide = false
    animateAlpha(0f)
  }
  internal val delayedShow = Runnable {
    postedShow = false
    if (!dismissed) {
      animateAlpha(maxAlpha)
    }
  }

  private var maxAlpha = 1f
  private var animatorCurrent: ViewPropertyAnimatorCompat? = null

  /**
   * Cancels any pending show and fades the layout out after [HIDE_DELAY] ms.
   */
  fun hide() {
    dismissed = true
    postedShow = false
    removeCallbacks(delayedShow)
    if (!postedHide) {
      postDelayed(delayedHide, HIDE_DELAY.toLong())
      postedHide = true
    }
  }

  fun setListener(listener: VisibilityListener?) {

  }

  fun setMaxAlpha(maxAlpha: Float) {
    this.maxAlpha = maxAlpha
  }

  /**
   * Drops pending runnables so that no fade starts after the view is detached.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    removeCallbacks(delayedHide)
    postedHide = false
    removeCallbacks(delayedShow)
  }

  interface VisibilityListener {

  }

  private fun animateAlpha(toAlpha: Float) {
    // Cancels the running fade so that only one alpha animation is active at a time.
    animatorCurrent?.cancel()

    // A GONE view starts at alpha 0 and is made visible, so a fade-in is seen from fully clear.
    if(visibility == View.GONE) {
      alpha = 0F
      visibility = View.VISIBLE
    }

    ViewCompat.animate(this).apply {
      alpha(toAlpha).withEndAction {
        // Reads the view's alpha when the animation ends, so only a finished fade to 0 sets the
        // view to GONE.
        if(alpha == 0F) {
          visibility = View.GONE
        }
      }

      withLayer()
      start()

      animatorCurrent = this
    }
  }

  companion object {
    private const val HIDE_DELAY = 500L
  }
}
