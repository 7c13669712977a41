/*
 * Holds one page's price input arguments and replays them into PriceInput on every invoke, inside
 * the composables receiver scope. The pager state goes in as scaffoldState, the sheet state as
 * sheetState, and pageIndex as index.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleEventProps

/**
 * Recomposes [BulkTicketSaleListingEditPriceBottomSheetComposables.PriceInput] with the same arguments.
 */
internal class PriceInputContent(
    private val composables: BulkTicketSaleListingEditPriceBottomSheetComposables,
    private val props: BulkTicketSaleEventProps,
    private val pagerState: PagerState,
    private val onNavigateToSummary: () -> Unit,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val pageIndex: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(composables) {
            // onNavigateToSummary is handed over as the onViewListings parameter; the names differ
            // but it is the same callback.
            PriceInput(
                props = props,
                scaffoldState = pagerState,
                onViewListings = onNavigateToSummary,
                sheetState = modalBottomSheetState,
                index = pageIndex,
            )
        }
    }
}
