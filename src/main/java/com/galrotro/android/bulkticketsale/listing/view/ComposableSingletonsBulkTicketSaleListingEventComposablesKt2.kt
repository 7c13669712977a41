/*
 * Holds a preview lambda that draws EventScreen with only the first preview event. Each call gets
 * a fresh nav controller, a pager state and two modal sheet states that start Hidden.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import kotlinx.collections.immutable.toPersistentList

internal val bulkTicketSaleListingEventLambda2Item: @Composable () -> Unit = {
    val props = previewProps.let {
        // take(1) cuts a list of three events to one and gives an empty list when there are none.
        // copy leaves every other field unchanged.
        it.copy(eventsProps = it.eventsProps.take(1).toPersistentList())
    }

    BulkTicketSaleListingEventComposables.EventScreen(
        props = props,
        navController = rememberNavController(),
        eventSettingsSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
        priceBottomSheetPagerState = rememberPagerState(),
        priceBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    )
}
