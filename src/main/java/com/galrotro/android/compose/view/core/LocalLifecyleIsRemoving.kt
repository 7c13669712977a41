package com.galrotro.android.compose.view.core

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Indicates whether the owning lifecycle container is in the "removing" state.
 */
val LocalLifecycleIsRemoving = staticCompositionLocalOf<Boolean> {
    // No default, so reading this without a provider throws IllegalStateException.
    error("CompositionLocal LocalLifecycleIsRemoving not present")
}
