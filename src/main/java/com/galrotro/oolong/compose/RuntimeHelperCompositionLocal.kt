/*
 * Shares a nullable OolongRuntimeHelper through composition; a read with no provider above fails
 * rather than returning null.
 */
package com.galrotro.oolong.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * Provides a [OolongRuntimeHelper] instance within composition hierarchy.
 */
public val LocalProvidedRuntimeHelper: ProvidableCompositionLocal<OolongRuntimeHelper<*, *, *, *>?> = staticCompositionLocalOf {
    // This is skipped once any ancestor provides a value, including null.
    error("CompositionLocal LocalProvidedRuntimeHelper not present")
}
