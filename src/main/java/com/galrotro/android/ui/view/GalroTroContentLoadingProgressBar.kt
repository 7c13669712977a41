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

  @SuppressLint("SanguineAnalyticsAnnotationDetector")
  private val delayedHide = Runnable {
    animateAlpha(0f)
  }

  @SuppressLint("SanguineAnalyticsAnnotationDetector")
  private val delayedShow = Runnable {
    animateAlpha(1f)
  }

  interface VisibilityListener

  fun setListener(listener: VisibilityListener?) {
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    // drop any pending show/hide

    removeCallbacks(delayedHide)
    removeCallbacks(delayedShow)
  }

  fun setMinShowTime(minShowTime: Int) {
  }

  fun setMinDelayMs(minDelayMs: Int) {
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
