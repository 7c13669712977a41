/*
 * Supplies a navigation enter transition in which the incoming destination slides toward the
 * container's end edge, so it arrives from the start side.
 */
package com.galrotro.android.auth.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object AnimatedSmsAuthComposable3 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    scope.slideIntoContainer(
      towards = AnimatedContentTransitionScope.SlideDirection.End,
      animationSpec = tween(
        easing = FastOutSlowInEasing
      )
    )
}
