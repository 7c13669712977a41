/*
 * Shares the corner shapes down the composition tree, and reading them without a provider throws.
 */
package com.galrotro.android.design.abi.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalShapes = staticCompositionLocalOf<DesignSystemShapes> { error("DesignSystemShapes not set!") }
