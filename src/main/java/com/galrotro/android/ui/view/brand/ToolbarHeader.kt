package com.galrotro.android.ui.view.brand

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.core.view.isVisible

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galrotro.android.ui.widgets.ReflowAnimator
import com.galrotro.android.ui.widgets.ReflowTextView
import com.galrotro.domain.view.extensions.forceAutoSizeCalculation

/**
 * Both listeners cast this to SlantHeaderView, so a subclass that is not one throws
 * ClassCastException when a listener runs.
 */
abstract class ToolbarHeader constructor(context: Context, attrs: AttributeSet?) : CollapsingToolbarLayout(context, attrs, 0) {

  /*
   * The copy views are the static targets that the main text views reflow into
   * during the header animation.
   */
  abstract val textName: ReflowTextView
  abstract val textNameCopy: TextView

  abstract val textSummary: ReflowTextView
  abstract val textSummaryCopy: TextView

  /**
   * These stay null until the matching pre-draw listener completes. They also stay null if the
   * text was hidden or empty.
   */
  var nameTextAnimator: ValueAnimator? = null
  var nameTextReflowAnimator: ReflowAnimator? = null
  var summaryTextAnimator: ValueAnimator? = null
  var summaryTextReflowAnimator: ReflowAnimator? = null

  /**
   * The pre-draw listener for the name textview
   */
  val namePreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
      // With hidden or empty text no animator is built, but progress is still applied once before
      // the listener is removed.
      if (!textName.isVisible || textName.text.isEmpty()) {
        // Nothing to animate; update the toolbar progress and stop listening
        (this@ToolbarHeader as SlantHeaderView).setProgress((this@ToolbarHeader as SlantHeaderView).currentVerticalOffset, (this@ToolbarHeader as SlantHeaderView).maxVerticalOffset)
        textName.viewTreeObserver.removeOnPreDrawListener(this)
        return true
      }
      // Returning true lets this frame draw while the listener stays registered. It retries on
      // each pre-draw until both views are laid out with a nonzero size.
      if (!textName.isLaidOut || !textNameCopy.isLaidOut || textName.measuredWidth <= 0 || textName.measuredHeight <= 0 || textNameCopy.measuredWidth <= 0 || textNameCopy.measuredHeight <= 0) {
        // Not ready to attach a reflow animator. Will try again on next predraw.
        return true
      }

      // The textview's autoscaling is only calculated on a layout pass, so we trigger the calculations manually
      textName.forceAutoSizeCalculation()
      // Both source and copy must be autosized before ReflowAnimator is built, otherwise it
      // captures stale text sizes.
      textNameCopy.forceAutoSizeCalculation()

      // Create a reflow animator from the main text field to the static copy
      nameTextReflowAnimator = ReflowAnimator(textName, textNameCopy).also {
        // The animator is only created here, not started.
        nameTextAnimator = it.createAnimator()
      }

      // Update the toolbar progress
      (this@ToolbarHeader as SlantHeaderView).setProgress((this@ToolbarHeader as SlantHeaderView).currentVerticalOffset, (this@ToolbarHeader as SlantHeaderView).maxVerticalOffset)
      // The listener is removed only after success, so the animator is built once per
      // registration.
      textName.viewTreeObserver.removeOnPreDrawListener(this)
      return true
    }
  }

  /**
   * The pre-draw listener for the summary textview
   */
  val summaryPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
    // Same rules and ordering as namePreDrawListener, applied to the summary text and its copy.
    override fun onPreDraw(): Boolean {
      if (!textSummary.isVisible || textSummary.text.isEmpty()) {
        // Nothing to animate; update the toolbar progress and stop listening
        (this@ToolbarHeader as SlantHeaderView).setProgress((this@ToolbarHeader as SlantHeaderView).currentVerticalOffset, (this@ToolbarHeader as SlantHeaderView).maxVerticalOffset)
        textSummary.viewTreeObserver.removeOnPreDrawListener(this)
        return true
      }
      if (!textSummary.isLaidOut || !textSummaryCopy.isLaidOut || textSummary.measuredWidth <= 0 || textSummary.measuredHeight <= 0 || textSummaryCopy.measuredWidth <= 0 || textSummaryCopy.measuredHeight <= 0) {
        // Not ready to attach a reflow animator. Will try again on next predraw.
        return true
      }

      // The textview's autoscaling is only calculated on a layout pass, so we trigger the calculations manually
      textSummary.forceAutoSizeCalculation()
      textSummaryCopy.forceAutoSizeCalculation()

      // Create a reflow animator from the main text field to the static copy
      summaryTextReflowAnimator = ReflowAnimator(textSummary, textSummaryCopy).also {
        summaryTextAnimator = it.createAnimator()
      }

      // Update the toolbar progress
      (this@ToolbarHeader as SlantHeaderView).setProgress((this@ToolbarHeader as SlantHeaderView).currentVerticalOffset, (this@ToolbarHeader as SlantHeaderView).maxVerticalOffset)
      textSummary.viewTreeObserver.removeOnPreDrawListener(this)
      return true
    }
  }
}
