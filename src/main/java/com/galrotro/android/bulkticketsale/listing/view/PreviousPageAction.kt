/*
 * Requests a move to the page before the pager's target page by writing that page into shared
 * state for a scroller to read.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalFoundationApi::class)
private class PreviousPageAction(
    private val pagerState: PagerState,
    private val requestedPage: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        // Counting from targetPage respects a scroll already under way, so a target of 2 requests
        // page 1.
        requestedPage.value = pagerState.targetPage - 1
    }
}
