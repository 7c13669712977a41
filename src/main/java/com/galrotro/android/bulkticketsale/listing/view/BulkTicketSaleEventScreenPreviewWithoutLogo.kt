/*
 * Previews the event screen in the same way as the previewProps version, except that the props
 * come from previewPropsWithoutLogo.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@Composable
@DarkAndLightPreviews
private fun BulkTicketSaleEventScreenPreviewWithoutLogo() {
    DesignSystemPreviewTheme {
        // Each remember call creates its own state holder, so the two bottom sheets are separate
        // instances even though both start Hidden.
        BulkTicketSaleListingEventComposables.EventScreen(
            props = previewPropsWithoutLogo,
            navController = rememberNavController(),
            bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
            galroTroPagerState = rememberPagerState(),
            bottomSheetChart = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
        )
    }
}
