/*
 * A navigation enter transition that slides the new destination in toward the layout's start edge,
 * which is from right to left in a left-to-right layout. It uses the same direction and easing as
 * AuthExitTransition4.
 */
package com.galrotro.android.auth.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object AuthEnterTransition4 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Only the easing is given, so tween keeps its default duration of 300 ms.
        return scope.slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Start,
            animationSpec = tween(easing = FastOutSlowInEasing),
        )
    }
}
