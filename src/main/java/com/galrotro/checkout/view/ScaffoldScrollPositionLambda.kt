package com.galrotro.checkout.view

import androidx.compose.foundation.ScrollState

// Reads the current scroll offset of the scaffold's scroll state.
class ScaffoldScrollPositionLambda(
    private val scrollState: ScrollState,
) : () -> Int {
    /**
     * Read at call time, so each call returns the live scroll offset in pixels, not a snapshot.
     */
    override fun invoke() = scrollState.value
}
