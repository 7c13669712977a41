/*
 * Shares a nullable ProvidedEffectsHelper down the composition tree; reading it with no provider
 * above throws.
 */
package com.galrotro.oolong.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

/**
 * Provides a [ProvidedEffectsHelper] instance within composition hierarchy.
 */
public val LocalProvidedEffectsHelper: ProvidableCompositionLocal<ProvidedEffectsHelper<*>?> = staticCompositionLocalOf {
    // This runs only when no ancestor provides a value, so a null that is explicitly provided is
    // returned instead.
    error("CompositionLocal LocalProvidedEffectsHelper not present")
}
