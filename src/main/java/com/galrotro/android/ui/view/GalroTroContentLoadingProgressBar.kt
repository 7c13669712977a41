package com.galrotro.android.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat

/**
 * A GalroTro specific version of [ContentLoadingProgressBar] which fades the
 * `ProgressBar` in and out.
 */
@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter", "RedundantSuppression")
@SuppressLint("CustomViewStyleable")
open class GalroTroContentLoadingProgressBar
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null
) : GalroTroProgressBar(context, attrs, 0) {

  private var animatorCurrent: ViewPropertyAnimatorCompat? = null

  /** When the bar was last shown, or -1 while it is not showing. */
  internal var startTime: Long = -1L

  internal var postedHide = false

  internal var postedShow = false

  internal var dismissed = false

  /** Once shown, the bar stays at least this long (ms). */
  internal var minShowTime: Long = 500L

  /** A show request waits this long (ms) before the bar appears. */
  internal var minDelayMs: Long = 500L

  internal var listener: VisibilityListener? = null

  @SuppressLint("SanguineAnalyticsAnnotationDetector")
  internal val delayedHide = Runnable {
    postedHide = false
    startTime = -1L
    animateAlpha(0f)
    listener?.onHidden()
  }

  @SuppressLint("SanguineAnalyticsAnnotationDetector")
  internal val delayedShow = Runnable {
    postedShow = false
    if (!dismissed) {
      startTime = System.currentTimeMillis()
      animateAlpha(1f)
      listener?.onShown()
    }
  }

  interface VisibilityListener {
    fun onShown()
    fun onHidden()
  }

  fun setListener(listener: VisibilityListener?) {
    this.listener = listener
  }

  /**
   * Shows the bar after minDelayMs, unless hide() comes first.
   */
  fun show() {
    startTime = -1L
    dismissed = false
    removeCallbacks(delayedHide)
    postedHide = false
    if (!postedShow) {
      postDelayed(delayedShow, minDelayMs)
      postedShow = true
    }
  }

  /**
   * Hides the bar, once it has been shown for at least minShowTime.
   */
  fun hide() {
    dismissed = true
    removeCallbacks(delayedShow)
    postedShow = false
    val shownFor = System.currentTimeMillis() - startTime
    if (startTime == -1L || shownFor >= minShowTime) {
      delayedHide.run()
    } else if (!postedHide) {
      postDelayed(delayedHide, minShowTime - shownFor)
      postedHide = true
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    // drop any pending show/hide

    removeCallbacks(delayedHide)
    removeCallbacks(delayedShow)
    postedHide = false
    postedShow = false
  }

  fun setMinShowTime(minShowTime: Int) {
    this.minShowTime = minShowTime.toLong()
  }

  fun setMinDelayMs(minDelayMs: Int) {
    this.minDelayMs = minDelayMs.toLong()
  }

  private fun animateAlpha(alpha: Float) {
    // Cancel any running fade so only the newest target drives alpha.
    animatorCurrent?.cancel()
    // A GONE view is first shown at alpha 0, so a fade-in starts transparent instead of flashing
    // opaque.
    if (visibility == View.GONE) {
      this.alpha = 0f
      visibility = View.VISIBLE
    }

    // Fading out leaves the view VISIBLE at alpha 0; visibility is never set back to GONE.
    animatorCurrent = ViewCompat.animate(this)
      .alpha(alpha)
      .withLayer()
  }
}
