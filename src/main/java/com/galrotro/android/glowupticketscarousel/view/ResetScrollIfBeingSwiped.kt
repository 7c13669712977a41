/*
 * Animates the scroll back to zero during a swipe and does nothing otherwise.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.foundation.ScrollState

internal suspend fun resetScrollIfBeingSwiped(isBeingSwiped: Boolean, scrollState: ScrollState) {
    if (isBeingSwiped) scrollState.animateScrollTo(0)
}
