package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

// Scrolls the pager to a pending target page, then clears the target.
private suspend fun Footer_scrollToTargetPage(
    pagerState: PagerState,
    targetPage: MutableState<Int?>,
) {
    // Skips when no target is pending or the pager already shows it; in that case the target is
    // left set.
    if (targetPage.value != null && targetPage.value != pagerState.currentPage) {
        targetPage.value?.let { pagerState.animateScrollToPage(it) }
        // Cleared only after the animation returns. For example, on page 2 with target 3, the
        // pager reaches 3 and then the target becomes null.
        targetPage.value = null
    }
}
