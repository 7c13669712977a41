/*
 * Slides outgoing content out of its container toward the end edge, the same effect as
 * PreferencesContentSlideOut2 and PreferencesContentSlideOut3. Only the transition scope argument
 * feeds the result.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object PreferencesContentSlideOut4 :
    Lambda<ExitTransition>(1), Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        scope.slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
        )
}
