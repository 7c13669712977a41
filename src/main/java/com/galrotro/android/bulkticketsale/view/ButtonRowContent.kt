/*
 * Captures the loaded sheet props, the summary navigation callback and the pager state, then draws
 * the sheet's button row with them when invoked as a composable.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

import com.galrotro.android.bulkticketsale.presentation.props.BulkEditPriceBottomSheetProps

internal class ButtonRowContent(
    private val props: BulkEditPriceBottomSheetProps.Loaded,
    private val onNavigateToSummary: () -> Unit,
    private val pagerState: PagerState
) {
    @Composable
    operator fun invoke() {
        BulkTicketSaleEditPriceBottomSheetComposables.ButtonRow(
            props = props,
            onNavigateToSummary = onNavigateToSummary,
            pagerState = pagerState,
        )
    }
}
