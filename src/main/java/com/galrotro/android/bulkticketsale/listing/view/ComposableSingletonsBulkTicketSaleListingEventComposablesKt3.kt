/*
 * Holds a preview lambda that draws EventScreen in its loading state, with the same nav
 * controller, pager and hidden sheet states as the single-event preview.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps

/**
 * Loading gets an empty trailing lambda, so the action it holds does nothing in this preview.
 */
internal val bulkTicketSaleListingEventLambda3Item: @Composable () -> Unit = {
    BulkTicketSaleListingEventComposables.EventScreen(
        props = EventScreenProps.WithEvents.Loading {},
        navController = rememberNavController(),
        eventSettingsSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
        priceBottomSheetPagerState = rememberPagerState(),
        priceBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    )
}
