package com.galrotro.oolong.compose

import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Provides a [MviRuntimeHelper] instance within composition hierarchy.
 */
public val LocalProvidedRuntimeHelper: StaticProvidableCompositionLocal<MviRuntimeHelper?> = staticCompositionLocalOf {
    // There is no default, so reading outside a provider throws IllegalStateException instead of
    // yielding null.
    error("CompositionLocal LocalProvidedRuntimeHelper not present")
}
