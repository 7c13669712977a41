/*
 * A navigation enter transition that slides the destination in toward the layout's end edge, which
 * is from left to right in a left-to-right layout. It uses the same direction and easing as
 * AuthExitTransition5.
 */
package com.galrotro.android.auth.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object AuthEnterTransition5 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Only the easing is given, so tween keeps its default duration of 300 ms.
        return scope.slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
            animationSpec = tween(easing = FastOutSlowInEasing),
        )
    }
}
