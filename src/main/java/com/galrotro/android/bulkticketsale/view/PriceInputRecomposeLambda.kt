/*
 * Binds one page's price input arguments into a no-argument composable function value that renders
 * composables.PriceInput with them.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventProps

/**
 * pageIndex identifies which pager page this input belongs to; the other arguments are passed
 * through unchanged and stay fixed for the instance's lifetime.
 */
private class PriceInputRecomposeLambda(
    private val composables: BulkTicketSaleEditPriceBottomSheetComposables,
    private val props: BulkTicketSaleEventProps.Loaded,
    private val pagerState: PagerState,
    private val onNavigateToSummary: () -> Unit,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val pageIndex: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        composables.PriceInput(
            props = props,
            pagerState = pagerState,
            onNavigateToSummary = onNavigateToSummary,
            modalBottomSheetState = modalBottomSheetState,
            pageIndex = pageIndex,
        )
    }
}
