/*
 * Draws the summary screen from previewSummaryProps, with all three callbacks as no-ops.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable

internal val BulkTicketSaleListingSummaryScreenPreview: @Composable () -> Unit = {
    BulkTicketSaleListingSummaryComposables.SummaryScreen(
        previewSummaryProps,
        {},
        {},
        {},
    )
}
