/*
 * Animates the pager to the pending target page, if one is set, then clears the target so the
 * scroll is not repeated.
 */
package com.galrotro.formatting.number.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun scrollToTargetPage(
    targetPage: MutableState<Int?>,
    pagerState: PagerState,
) {
    targetPage.value?.let { page ->
        pagerState.animateScrollToPage(page)
        // Cleared only after the animation call returns.
        targetPage.value = null
    }
}
