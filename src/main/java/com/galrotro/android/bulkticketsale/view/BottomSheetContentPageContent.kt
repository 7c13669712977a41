/*
 * Holds the arguments for one bottom sheet content page. When invoked during composition, it draws
 * that page through the composables object and passes every value unchanged.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventProps

internal class BottomSheetContentPageContent(
    private val props: BulkTicketSaleEventProps,
    private val closeAction: () -> Unit,
    private val pagerState: PagerState,
    private val pageIndex: Int,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val onNavigateToSummary: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Unlike the button wrapper, this calls the composables object directly instead of an
        // injected instance, so no instance is needed to build it.
        BulkTicketSaleEditPriceBottomSheetComposables.BottomSheetContentPage(
            props = props,
            closeAction = closeAction,
            pagerState = pagerState,
            pageIndex = pageIndex,
            modalBottomSheetState = modalBottomSheetState,
            onNavigateToSummary = onNavigateToSummary,
        )
    }
}
