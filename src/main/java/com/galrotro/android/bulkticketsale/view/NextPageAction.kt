/*
 * Moves the pager forward one page: it first reports the page being left to the props, then stores
 * the following page as a pending scroll request.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

import com.galrotro.android.bulkticketsale.presentation.props.BulkEditPriceBottomSheetProps

private class NextPageAction(
    private val props: BulkEditPriceBottomSheetProps.Loaded,
    private val pagerState: PagerState,
    private val requestedPage: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        props.onUserTappedNext(pagerState.targetPage)
        // For example, targetPage 2 is reported and requestedPage becomes 3. Using targetPage
        // means a tap during an animation counts from the page the pager is heading to.
        requestedPage.value = pagerState.targetPage + 1
    }
}
