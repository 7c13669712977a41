package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

// Scrolls to the pending page request, if any, and then clears it.
private class RequestedPageScroller(
    private val pagerState: PagerState,
    private val requestedPage: MutableState<Int?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        requestedPage.value?.let { pagerState.animateScrollToPage(it) }
        // Resetting to null marks that no scroll is pending, so the next non-null value counts as
        // a new request.
        requestedPage.value = null
    }
}
