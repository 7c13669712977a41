/*
 * Holds loaded edit-price props, the pager state and the summary callback, and draws the button
 * row with them when invoked as a composable.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkEditPriceBottomSheetProps

@OptIn(ExperimentalFoundationApi::class)
private class ButtonRowContent(
    private val composables: BulkTicketSaleListingEditPriceBottomSheetComposables,
    private val props: BulkEditPriceBottomSheetProps.Loaded,
    private val onNavigateToSummary: () -> Unit,
    private val pagerState: PagerState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The type requires the Loaded props variant, so a caller must already have loaded data to
        // build this.
        composables.ButtonRow(
            props = props,
            onViewSummary = onNavigateToSummary,
            pagerState = pagerState,
        )
    }
}
