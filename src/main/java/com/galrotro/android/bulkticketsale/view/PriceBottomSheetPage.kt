/*
 * Draws one page of the price pager. It takes that page's event props from the loaded sheet state
 * and renders the content page. Its close action reports completion and then hides the modal
 * sheet.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

import com.galrotro.android.bulkticketsale.presentation.props.BulkEditPriceBottomSheetProps

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PriceBottomSheetPage(
    private val props: BulkEditPriceBottomSheetProps,
    private val pagerState: PagerState,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val onNavigateToSummary: () -> Unit,
    private val coroutineScope: CoroutineScope,
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // The cast throws unless props is Loaded, and page must be a valid index into eventsProps.
        val pageProps = (props as BulkEditPriceBottomSheetProps.Loaded).eventsProps[page]
        BulkTicketSaleEditPriceBottomSheetComposables.BottomSheetContentPage(
            props = pageProps,
            closeAction = {
                coroutineScope.launch {
                    (props as BulkEditPriceBottomSheetProps.Loaded).onUserTappedDone(pagerState.currentPage)
                    // hide suspends while the sheet animates away, which is why the close action
                    // runs in the captured coroutine scope. The done callback runs first, with the
                    // page that is current at that moment.
                    modalBottomSheetState.hide()
                }
            },
            pagerState = pagerState,
            pageIndex = page,
            modalBottomSheetState = modalBottomSheetState,
            onNavigateToSummary = onNavigateToSummary,
        )
    }
}
