/*
 * Tells whether scrolling has come within threshold pixels of the end.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.ScrollState

internal class ReachedEndPredicate(
    private val state: ScrollState,
    private val threshold: Float,
) : () -> Boolean

{
    override fun invoke(): Boolean {
        val max = state.maxValue
        val value = state.value
        // A max of 0 or Int.MAX_VALUE never counts; with max 1000 and threshold 200, a value of
        // 800 does.
        return max > 0 && max != Int.MAX_VALUE && value >= max - threshold
    }
}
