@file:JvmName("PriceInputDialogComposablesKt")

package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Preview of a 50 to 150 USD range with empty labels and the spread shown.
 */
@Composable
private fun PriceInputDialogPreview() {
    SgPreview {
        PriceInputDialogComponent(
            currencyCode = "USD",
            onPriceChanged = {},
            minValue = 50,
            maxValue = 150,
            minLabel = "",
            maxLabel = "",
            spreadVisible = true,
        )
    }
}
