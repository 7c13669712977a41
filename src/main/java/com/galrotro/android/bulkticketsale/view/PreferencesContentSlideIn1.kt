/*
 * Supplies a capture-free enter transition that slides the incoming destination toward the start
 * edge. In left-to-right layout it moves right to left; under right-to-left layout the direction
 * flips.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object PreferencesContentSlideIn1 :
    Lambda<EnterTransition>(1), Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        scope.slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Start,
        )
}
