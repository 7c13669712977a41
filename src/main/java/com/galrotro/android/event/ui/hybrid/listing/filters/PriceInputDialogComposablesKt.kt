
/*
 * Compose preview of the price input dialog content with a 50 to 150 price range and no-op reset
 * and done callbacks.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
private fun PriceInputDialogPreview() {
    SgPreview {
        PriceInputDialogComposables.PriceInputDialogContent(
            minPrice = java.math.BigDecimal(50),
            maxPrice = java.math.BigDecimal(150),
            onReset = {},
            onDone = { _, _ -> },
        )
    }
}
