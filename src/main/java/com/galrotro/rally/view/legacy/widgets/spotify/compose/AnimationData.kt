package com.galrotro.rally.view.legacy.widgets.spotify.compose

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/**Wrapper with data required to start an animation and handle the result */
data class AnimationData(
    val startProgressAmount: Float,
    val targetProgressAmount: Float,
    val remainingAnimationMs: Int,
    val isSequentialAnimation: Boolean,
    val animationEasingType: Easing = LinearEasing,
    val animationCallback: () -> Unit
)
