/*
 * Supplies a navigation exit transition in which the outgoing destination slides toward the
 * container's start edge until it leaves.
 */
package com.galrotro.android.auth.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object AnimatedSmsAuthComposable2 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
    scope.slideOutOfContainer(
      towards = AnimatedContentTransitionScope.SlideDirection.Start,
      animationSpec = tween(
        easing = FastOutSlowInEasing
      )
    )
}
