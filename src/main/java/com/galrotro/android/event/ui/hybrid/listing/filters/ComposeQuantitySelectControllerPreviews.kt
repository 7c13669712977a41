/*
 * Holds one composable preview, an empty lambda that draws nothing.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.runtime.Composable

internal object ComposeQuantitySelectControllerPreviews {
    @Suppress("unused")
    val previewEmpty: @Composable () -> Unit = {}
}
