/*
 * Produces the vertical slide-plus-fade transition for a navigation destination. transitionType
 * chooses the direction and easing, and every timing is read from the SurfaceMotionDurations
 * instance. The result is typed Any: callers receive an ExitTransition for type 0 and an
 * EnterTransition otherwise, and must use it as the matching kind.
 */
package com.galrotro.android.dayofevent.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

import com.galrotro.android.compose.navigation.MotionEasing

/**
 * Slide-and-fade navigation transitions built from [durations].
 *
 *  - When [transitionType] is 0: exit transition — slide out downwards via
 *    [MotionEasing.EmphasizedAccelerate] plus a delayed standard fade-out.
 *  - Otherwise: enter transition — slide in upwards via [MotionEasing.EmphasizedDecelerate]
 *    plus a standard fade-in.
 */
internal class MotionTransitions(
    private val durations: SurfaceMotionDurations,
    private val transitionType: Byte,
) : (AnimatedContentTransitionScope<*>) -> Any {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): Any {
        return when (transitionType) {
            // The fade-out waits exitFadeDelay before starting. For example, with exitDuration
            // 300, exitFadeDelay 100 and exitFadeDuration 200, the fade runs from 100 to 300 ms
            // and ends together with the slide.
            0.toByte() -> {
                scope.slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Down,
                    animationSpec = tween(durationMillis = durations.exitDuration, easing = MotionEasing.EmphasizedAccelerate),
                ).plus(
                    fadeOut(animationSpec = tween(durationMillis = durations.exitFadeDuration, delayMillis = durations.exitFadeDelay, easing = MotionEasing.Standard)),
                )
            }

            else -> {
                scope.slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Up,
                    animationSpec = tween(durationMillis = durations.enterDuration, easing = MotionEasing.EmphasizedDecelerate),
                ).plus(
                    fadeIn(animationSpec = tween(durationMillis = durations.enterFadeDuration, easing = MotionEasing.Standard)),
                )
            }
        }
    }
}
