package com.galrotro.android.auth.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Registers an auth screen for route [T]: going forward the screens slide toward the start edge
 * (AuthEnterTransition4 / AuthExitTransition4), going back toward the end edge
 * (AuthEnterTransition5 / AuthExitTransition5).
 */
internal inline fun <reified T : Any> NavGraphBuilder.animatedAuthComposable(
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    composable<T>(
        enterTransition = AuthEnterTransition4,
        exitTransition = AuthExitTransition4,
        popEnterTransition = AuthEnterTransition5,
        popExitTransition = AuthExitTransition5,
        content = content,
    )
}
