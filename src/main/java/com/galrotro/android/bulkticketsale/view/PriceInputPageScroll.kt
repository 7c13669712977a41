/*
 * Consumes a pending page request by animating the pager to it and then resetting targetPage to
 * null; a null request does nothing.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class PriceInputPageScroll(
    private val pagerState: PagerState,
    private val targetPage: MutableState<Int?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Scroll to the requested page once, then clear the request
        targetPage.value?.let { page ->
            pagerState.animateScrollToPage(page)
            // This line runs only after the animation returns, so a cancellation mid-scroll leaves
            // the request set.
            targetPage.value = null
        }
    }
}
