/*
 * Previews the summary screen with previewSummaryProps under DarkAndLightPreviews. The edit price,
 * quantity and splits callbacks are empty, so taps do nothing.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable

@Composable
@DarkAndLightPreviews
private fun BulkTicketSaleSummaryScreenPreview() {
    DesignSystemPreviewTheme {
        BulkTicketSaleListingSummaryComposables.SummaryScreen(
            props = previewSummaryProps,
            onEditPriceClick = { },
            onQuantityClick = { },
            onSplitsClick = { },
        )
    }
}
