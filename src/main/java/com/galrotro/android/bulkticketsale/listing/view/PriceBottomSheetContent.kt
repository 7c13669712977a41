/*
 * Captures a fixed set of arguments for PriceBottomSheet so the sheet can be passed around as a
 * plain no-argument composable. Each invoke reads the stored fields and forwards them unchanged,
 * so every recomposition renders with whatever was captured at construction.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkEditPriceBottomSheetProps

/**
 * Recomposes [BulkTicketSaleListingEditPriceBottomSheetComposables.PriceBottomSheet] with the same arguments.
 */
internal class PriceBottomSheetContent(
    private val composables: BulkTicketSaleListingEditPriceBottomSheetComposables,
    private val modifier: Modifier,
    private val props: BulkEditPriceBottomSheetProps,
    private val pagerState: PagerState,
    private val onNavigateToSummary: () -> Unit,
    private val modalBottomSheetState: ModalBottomSheetState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Runs the call with composables as receiver so the unqualified PriceBottomSheet resolves
        // through that instance.
        with(composables) {
            PriceBottomSheet(
                modifier = modifier,
                props = props,
                pagerState = pagerState,
                onNavigateToSummary = onNavigateToSummary,
                modalBottomSheetState = modalBottomSheetState,
            )
        }
    }
}
