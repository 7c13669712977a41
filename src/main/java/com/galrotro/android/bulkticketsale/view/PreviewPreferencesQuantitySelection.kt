/*
 * Shows the quantity selection preview content inside the SgPreview wrapper for design-time
 * rendering.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
@SgPreview
private fun PreviewPreferencesQuantitySelection() =
    SgPreview { DynamicBulkListingPreviewQuantity }
