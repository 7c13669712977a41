package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * The form preview: the whole form from previewInitializedProps inside SgPreview.
 */
internal class PreviewTicketSaleFormUpdateScope : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        SgPreview(content = TicketSaleFormComposablesLambda3)
    }
}
