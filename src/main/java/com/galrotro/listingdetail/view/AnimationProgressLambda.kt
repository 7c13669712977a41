/*
 * Computes collapse progress from the live scroll offset and the two height states, reading all
 * three again on each call.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState

// Share of the header scrolled under the app bar, capped at 1
internal class AnimationProgressLambda(
  private val scrollState: ScrollState,
  private val headerHeight: MutableIntState,
  private val appBarHeight: MutableIntState,
) : () -> Float {
  override fun invoke(): Float {
    val transitionRange = headerHeight.intValue - appBarHeight.intValue
    if (transitionRange == 0) return 0f
    // E.g. header 400, app bar 100 and scroll 150 give 0.5; scroll 600 gives 2, which is capped to
    // 1.
    return (scrollState.value.toFloat() / transitionRange).coerceAtMost(maximumValue = 1f)
  }
}
