/*
 * Springs the sheet offset animatable to a target, suspending until the animation ends.
 */
package com.galrotro.android.event.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

internal suspend fun animateBottomSheetOffset(
    animatedBottomSheetOffset: Animatable<Float, AnimationVector1D>,
    target: Float,
) {
    // The spring settles once it is within 0.01 of the target.
    animatedBottomSheetOffset.animateTo(
        targetValue = target,
        animationSpec = spring(visibilityThreshold = 0.01f),
    )
}
