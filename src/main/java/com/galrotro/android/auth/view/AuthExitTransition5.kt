/*
 * A navigation exit transition that slides the outgoing destination out toward the layout's end
 * edge. It uses the same direction and easing as AuthEnterTransition5, so the old screen and the
 * new one move together.
 */
package com.galrotro.android.auth.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object AuthExitTransition5 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Only the easing is given, so tween keeps its default duration of 300 ms.
        return scope.slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
            animationSpec = tween(easing = FastOutSlowInEasing),
        )
    }
}
