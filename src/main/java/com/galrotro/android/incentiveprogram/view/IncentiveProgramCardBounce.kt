package com.galrotro.android.incentiveprogram.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun bounceCelebration(completes: Boolean, isInspecting: Boolean, bounce: Animatable<Float, AnimationVector1D>, isCelebrating: MutableState<Boolean?>) {
    // When the card completes, wait for the entrance delay and then bounce the card once:
    // scale up to 1.08, start the celebration, then spring back to 1.0.
    // Skipped entirely while inspecting.
    if (completes && !isInspecting) {
        delay(IncentiveProgramCardComposables.ENTRANCE_DELAY)
        bounce.animateTo(1.08f, animationSpec = tween(200, easing = LinearOutSlowInEasing))
        // Set once the 200 ms scale-up ends, so the celebration starts at peak scale.
        isCelebrating.value = true
        // Damping 0.3 lets the scale overshoot below 1.0 before settling.
        bounce.animateTo(1f, animationSpec = spring(dampingRatio = 0.3f, stiffness = 500f))
    }
}
