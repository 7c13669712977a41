/*
 * Listing filters preview wrapped in SgPreview; JvmName sets the generated JVM class name.
 */
@file:JvmName("ComposeListingFiltersKt")

package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
private fun ListingFiltersPreview() {
    SgPreview {
    }
}
