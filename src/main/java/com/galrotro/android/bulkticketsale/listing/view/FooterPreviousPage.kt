/*
 * Sets the pending target page to one before the current page, so page 2 gives 1, and
 * Footer_scrollToTargetPage performs the scroll.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

private class FooterPreviousPage(
    private val pagerState: PagerState,
    private val targetPage: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        targetPage.value = pagerState.currentPage - 1
    }
}
