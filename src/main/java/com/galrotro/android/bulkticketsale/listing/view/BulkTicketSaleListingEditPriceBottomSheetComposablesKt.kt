package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * Hides the bottom sheet.
 */
internal class HideSheetAction(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // hide() suspends, so it is launched and this returns at once. Cancelling the scope stops
        // the hide.
        coroutineScope.launch {
            modalBottomSheetState.hide()
        }
    }
}

// Scrolls to the requested page, if any, then clears the request.
internal suspend fun scrollToTargetPage(pagerState: PagerState, targetPage: MutableState<Int?>) {
    // A null value means no scroll is pending.
    targetPage.value?.let {
        pagerState.animateScrollToPage(it)
        // Cleared only after the scroll completes. If the call is cancelled mid-animation, the
        // request stays and is retried on the next call.
        targetPage.value = null
    }
}

// Focuses the price input shortly after its page is shown in a visible sheet.
internal suspend fun requestPriceInputFocus(
    modalBottomSheetState: ModalBottomSheetState,
    pagerState: PagerState,
    pageIndex: Int,
    focusRequester: FocusRequester,
) {
    // Skips when the sheet is hidden or another page is current. Visibility and page are not
    // rechecked after the delay.
    if (!modalBottomSheetState.isVisible || pagerState.currentPage != pageIndex) return
    delay(250.milliseconds)
    focusRequester.requestFocus()
}
