/*
 * Produces a start-ward slide-in with the same effect as PreferencesContentSlideIn1, but as a
 * distinct object. The scope passed in is its only input, and each call builds a new
 * EnterTransition.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object PreferencesContentSlideIn2 :
    Lambda<EnterTransition>(1), Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        scope.slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Start,
        )
}
