package com.galrotro.android.design.abi.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * LightColors is used when nothing is provided. A new provided value recomposes the whole subtree.
 */
val LocalColors = staticCompositionLocalOf<DesignSystemColors> { LightColors }
