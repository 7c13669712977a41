/*
 * Acts on a page request held in shared state, like those NextPageAction and PreviousPageAction
 * write, then clears it.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalFoundationApi::class)
private suspend fun scrollToRequestedPage(
    pagerState: PagerState,
    requestedPage: MutableState<Int?>,
) {
    requestedPage.value?.let { page ->
        pagerState.animateScrollToPage(page)
    }
    // The request is cleared after the scroll finishes, or at once if none was pending, so it is
    // not replayed.
    requestedPage.value = null
}
