/*
 * Previews the bulk ticket sale app bar inside the preview theme, with the shared previewProps and
 * the DarkAndLightPreviews annotation.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable

@DarkAndLightPreviews
@Composable
private fun BulkTicketSaleAppBarPreview() {
    DesignSystemPreviewTheme {
        BulkTicketSaleListingAppBarComposables.BulkTicketSaleAppBar(
            props = previewProps,
        )
    }
}
