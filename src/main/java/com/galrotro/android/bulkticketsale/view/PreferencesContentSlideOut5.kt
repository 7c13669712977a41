/*
 * Another capture-free end-direction exit: it asks the given NavBackStackEntry transition scope
 * for slideOutOfContainer with SlideDirection.End and returns that ExitTransition.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object PreferencesContentSlideOut5 :
    Lambda<ExitTransition>(1), Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        scope.slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
        )
}
