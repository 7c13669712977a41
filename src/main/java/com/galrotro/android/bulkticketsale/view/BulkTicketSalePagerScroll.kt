/*
 * Jumps the pager straight to the given page, with no animated scroll.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollPagerToPage(pagerState: PagerState, page: Int) {
    pagerState.scrollToPage(page = page)
}
