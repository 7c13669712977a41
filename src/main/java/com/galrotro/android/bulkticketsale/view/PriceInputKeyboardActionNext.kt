/*
 * Handles the keyboard Next action by recording a request for the page after the current one,
 * leaving the actual scrolling to whatever observes targetPage.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

private class PriceInputKeyboardActionNext(
    private val pagerState: PagerState,
    private val targetPage: MutableState<Int?>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        val nextPage = pagerState.currentPage + 1
        targetPage.value = nextPage
    }
}
