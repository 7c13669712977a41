/*
 * Only records which page to go to; the animated scroll happens later, when scrollToTargetPage
 * reads the value, scrolls there and resets it to null.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

/**
 * Keyboard "next" action: requests a scroll to the following page.
 */
internal class PriceInputNextAction(
    private val pagerState: PagerState,
    private val targetPage: MutableState<Int?>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // For example, on page 2 this stores 3.
        targetPage.value = pagerState.currentPage + 1
    }
}
