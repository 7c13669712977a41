package com.galrotro.android.dayofevent.mytickets.transition

import androidx.transition.Transition
import com.galrotro.android.ui.animation.TransitionListener

/**
 * Forwards androidx transition callbacks to a [TransitionListener]: start and resume count as a start,
 * end, pause and cancel count as an end.
 */
internal class CompactTransitionListener(
  private val listener: TransitionListener,
) : Transition.TransitionListener {
  override fun onTransitionEnd(transition: Transition) {
    listener.onTransitionEnd()
  }

  override fun onTransitionResume(transition: Transition) {
    listener.onTransitionStart()
  }

  /**
   * A pause is reported as an end, and the later resume reports a start again, so the listener
   * sees alternating calls.
   */
  override fun onTransitionPause(transition: Transition) {
    listener.onTransitionEnd()
  }

  /**
   * Cancel also reports an end, even when the transition did not finish.
   */
  override fun onTransitionCancel(transition: Transition) {
    listener.onTransitionEnd()
  }

  override fun onTransitionStart(transition: Transition) {
    listener.onTransitionStart()
  }
}
