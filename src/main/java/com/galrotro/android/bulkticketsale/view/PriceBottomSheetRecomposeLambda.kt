/*
 * Captures every argument the price bottom sheet needs and exposes them as a no-argument
 * composable function value, so the sheet can be passed around and invoked later as plain content.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.bulkticketsale.presentation.props.BulkEditPriceBottomSheetProps

/**
 * Arguments are fixed at construction, so showing different props or states needs a new instance.
 */
private class PriceBottomSheetRecomposeLambda(
    private val composables: BulkTicketSaleEditPriceBottomSheetComposables,
    private val modifier: Modifier,
    private val props: BulkEditPriceBottomSheetProps,
    private val pagerState: PagerState,
    private val onNavigateToSummary: () -> Unit,
    private val modalBottomSheetState: ModalBottomSheetState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        composables.PriceBottomSheet(
            modifier = modifier,
            props = props,
            pagerState = pagerState,
            onNavigateToSummary = onNavigateToSummary,
            modalBottomSheetState = modalBottomSheetState,
        )
    }
}
