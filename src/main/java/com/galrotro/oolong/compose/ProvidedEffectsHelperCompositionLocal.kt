package com.galrotro.oolong.compose

import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Provides a [MviEffectsHelper] instance within composition hierarchy.
 */
public val LocalProvidedEffectsHelper: StaticProvidableCompositionLocal<MviEffectsHelper?> = staticCompositionLocalOf {
    // Reading this with no provider throws; its nullable type lets a provider supply null.
    error("CompositionLocal LocalProvidedEffectsHelper not present")
}
