package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull

/**
 * Tracks page changes in the event screen pager.
 *
 * While the price input is not loading and the pager's current page differs from the last
 * tracked page, the event-shown callback is fired for the current page and the page is
 * remembered as tracked.
 */
internal fun EventScreenPageTracking(
    pagerState: PagerState,
    asyncProps: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
    isPriceInputLoading: MutableState<Boolean>,
    lastTrackedPage: MutableIntState,
) {
    // Tracking is held back while the price input loads. The current page is then reported on the
    // first call after loading ends.
    if (!isPriceInputLoading.value) {
        if (pagerState.currentPage != lastTrackedPage.intValue) {
            val eventScreenProps = asyncProps.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?
            if (eventScreenProps != null) {
                eventScreenProps.onEventShown(pagerState.currentPage)
            }
            // The page is marked tracked even without Success props, so a page reached before the
            // data loads is never reported.
            lastTrackedPage.intValue = pagerState.currentPage
        }
    }
}
