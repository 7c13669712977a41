/*
 * Bundles the progress range, duration, easing and completion callback that
 * AnimatedCircularProgressIndicator reads to animate its arc.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/**
 * Data-class equality keys the indicator's LaunchedEffect, so a copy with any changed field
 * restarts the animation.
 */
data class AnimationData(
  val startProgressAmount: Float,
  val targetProgressAmount: Float,
  val remainingAnimationMs: Int,
  val isSequentialAnimation: Boolean,
  val animationEasingType: Easing = LinearEasing,
  val animationCallback: () -> Unit
)
