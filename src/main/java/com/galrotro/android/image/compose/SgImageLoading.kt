package com.galrotro.android.image.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.galrotro.android.image.core.SgImageLoader

/**
 * Provides [loader] to [content] through [LocalSgImageLoader]. When [loader] is null, the
 * loader already provided by [LocalSgImageLoader] (or its default) is used.
 */
@Composable
internal fun SgImageLoading(
    loader: SgImageLoader?,
    content: @Composable () -> Unit
) {
    // A null argument provides the current loader again, so nested content sees the same value,
    // which may still be null.
    val loader = loader ?: LocalSgImageLoader.current
    CompositionLocalProvider(LocalSgImageLoader provides loader) {
        content()
    }
}
