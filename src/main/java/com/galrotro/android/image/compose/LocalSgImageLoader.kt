package com.galrotro.android.image.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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

/**
 * Provides [initImageLoader] to [content] as the [LocalSgImageLoader]; a null loader leaves the
 * current one in place.
 */
@Composable
fun ProvideSgImageLoader(initImageLoader: SgImageLoader?, content: @Composable () -> Unit) {
    if (initImageLoader != null) {
        CompositionLocalProvider(LocalSgImageLoader provides initImageLoader, content = content)
    } else {
        content()
    }
}
