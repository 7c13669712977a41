/*
 * Previews the event screen in its loading state under DarkAndLightPreviews. The props are built
 * inline as WithEvents.Loading with an empty asks handler. Navigation, pager and bottom sheet
 * states are created in the preview itself, so the screen renders without any outside host.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps

@Composable
@DarkAndLightPreviews
private fun BulkTicketSaleEventScreenLoadingPreview() {
    DesignSystemPreviewTheme {
        // Both bottom sheets start Hidden, so the preview shows the screen content rather than an
        // open sheet.
        BulkTicketSaleListingEventComposables.EventScreen(
            props = EventScreenProps.WithEvents.Loading(onAsksClick = {}),
            navController = rememberNavController(),
            bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
            galroTroPagerState = rememberPagerState(),
            bottomSheetChart = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
        )
    }
}
