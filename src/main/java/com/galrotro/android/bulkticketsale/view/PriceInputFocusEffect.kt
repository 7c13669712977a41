/*
 * After a fixed wait, moves keyboard focus to a price input, but only if its bottom sheet is still
 * shown and the pager is heading to that input's page.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

private class PriceInputFocusEffect(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val pagerState: PagerState,
    private val pageIndex: Int,
    private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(500.milliseconds)

        // Both conditions are read after the wait, so a sheet closed or a pager swiped away in the
        // meantime gets no focus.
        if (modalBottomSheetState.isVisible && pagerState.targetPage == pageIndex) {
            focusRequester.requestFocus()
        }
    }
}
