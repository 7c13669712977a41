package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class OpenCardAnimation(
    private val flight: Animatable<Float, AnimationVector1D>,
    private val index: Int,
    private val carouselPageScroll: MutableIntState,
    private val currentItemCount: MutableState<Int>,
    private val carouselPagerState: MutableState<PagerState>,
) {
    /**
     * Damping above 1 makes the spring overdamped, so the flight settles at 1f without
     * overshooting.
     */
    suspend fun play() {
        // Fly the card to its seat.
        flight.animateTo(1f, spring(dampingRatio = 1.06f, stiffness = 200f))

        // Runs only after the flight settles; cancelling during the flight leaves scroll and pager
        // untouched.
        carouselPageScroll.intValue = 0

        // Rebuild the pager on the opened card; its page count follows
        // the current item count.
        carouselPagerState.value = PagerState(index) { currentItemCount.value }
    }
}
