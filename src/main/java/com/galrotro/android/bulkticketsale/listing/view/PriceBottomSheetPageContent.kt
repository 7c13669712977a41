/*
 * Builds one pager page per index by looking up that event's props in the loaded sheet props and
 * rendering BottomSheetContentPage with the shared pager and sheet state. Viewing listings hides
 * the sheet through a HideSheetAction launched on coroutineScope, while viewing the summary calls
 * onNavigateToSummary directly.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkEditPriceBottomSheetProps
import kotlinx.coroutines.CoroutineScope

/**
 * Pager page content: shows the bottom sheet page for the event at the given index.
 */
internal class PriceBottomSheetPageContent(
    private val props: BulkEditPriceBottomSheetProps,
    private val pagerState: PagerState,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val onNavigateToSummary: () -> Unit,
    private val coroutineScope: CoroutineScope,
) : @Composable (Int) -> Unit {
    @Composable
    override fun invoke(index: Int) {
        // props must be Loaded and index must lie inside eventsProps, otherwise the cast or the
        // lookup throws; with three events, only indexes 0 to 2 are valid.
        val eventProps = (props as BulkEditPriceBottomSheetProps.Loaded).eventsProps[index]
        BulkTicketSaleListingEditPriceBottomSheetComposables.BottomSheetContentPage(
            props = eventProps,
            onViewListings = HideSheetAction(
                modalBottomSheetState = modalBottomSheetState,
                coroutineScope = coroutineScope,
            ),
            scaffoldState = pagerState,
            index = index,
            sheetState = modalBottomSheetState,
            onViewSummary = onNavigateToSummary,
        )
    }
}
