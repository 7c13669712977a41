package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * The form preview whose price carries a recommended price, inside SgPreview.
 */
internal class PreviewTicketSaleFormWithRecommendedPriceUpdateScope : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        SgPreview(content = { TicketSaleFormPreviewLambda4() })
    }
}
