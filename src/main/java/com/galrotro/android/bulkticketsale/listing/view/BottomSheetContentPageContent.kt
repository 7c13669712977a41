/*
 * Holds everything one bottom sheet content page needs and draws it through the shared composables
 * when invoked. A pager can then keep each page as a parameterless composable.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleEventProps

private class BottomSheetContentPageContent(
    private val composables: BulkTicketSaleListingEditPriceBottomSheetComposables,
    private val props: BulkTicketSaleEventProps,
    private val closeAction: () -> Unit,
    private val pagerState: PagerState,
    private val pageIndex: Int,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val onNavigateToSummary: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The close action is passed as onViewListings and the pager state as scaffoldState, and
        // pageIndex tells the page which position it holds.
        composables.BottomSheetContentPage(
            props = props,
            onViewListings = closeAction,
            scaffoldState = pagerState,
            index = pageIndex,
            sheetState = modalBottomSheetState,
            onViewSummary = onNavigateToSummary,
        )
    }
}
