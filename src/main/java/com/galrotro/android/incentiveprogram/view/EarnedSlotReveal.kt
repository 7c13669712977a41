/*
 * Suspends, then animates the reveal Animatable to 1 after the entrance delay, over 1200 ms with
 * fast-out-linear-in easing.
 */
package com.galrotro.android.incentiveprogram.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

private suspend fun earnedSlotReveal(isInspecting: Boolean, reveal: Animatable<Float, AnimationVector1D>) {
    // While inspecting it returns before any delay, so reveal keeps its current value.
    if (isInspecting) return
    delay(IncentiveProgramCardComposables.ENTRANCE_DELAY)
    reveal.animateTo(
        1f,
        animationSpec = tween(1_200, easing = FastOutLinearInEasing)
    )
}
