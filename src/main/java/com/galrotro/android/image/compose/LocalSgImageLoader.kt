package com.galrotro.android.image.compose

import androidx.compose.runtime.staticCompositionLocalOf
import com.galrotro.android.image.core.SgImageLoader

/**
 * Provides a top-level [SgImageLoader] to the current composition. Defaults to
 * [SgImageLoadingDefaults._sgImageLoader].
 */
val LocalSgImageLoader = staticCompositionLocalOf<SgImageLoader?> {
    // Read only when no provider is present, so this is null unless _sgImageLoader was assigned.
    SgImageLoadingDefaults._sgImageLoader
}
