/*
 * Previews the event screen with the shared previewProps under DarkAndLightPreviews. Navigation,
 * pager and both bottom sheet states are remembered inside the preview, and both sheets start
 * Hidden.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@Composable
@DarkAndLightPreviews
private fun BulkTicketSaleEventScreenPreview() {
    DesignSystemPreviewTheme {
        // Editing previewProps also changes the app bar preview, which passes the same value.
        BulkTicketSaleListingEventComposables.EventScreen(
            props = previewProps,
            navController = rememberNavController(),
            bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
            galroTroPagerState = rememberPagerState(),
            bottomSheetChart = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
        )
    }
}
