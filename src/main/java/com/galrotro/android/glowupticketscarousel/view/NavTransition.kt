/*
 * Composition local for the enclosing animated content transition scope, which is null when
 * nothing provides one.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

public val LocalNavTransition: ProvidableCompositionLocal<AnimatedContentTransitionScope<*>?> =
    compositionLocalOf { null }
