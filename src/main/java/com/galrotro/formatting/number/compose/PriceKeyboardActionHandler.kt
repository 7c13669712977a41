/*
 * Handles the price field's IME action. While the pager has a later page, it asks the caller to
 * move there, passing the held View; on the last page, it runs the platform's default action
 * instead.
 */
package com.galrotro.formatting.number.compose

import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.input.KeyboardActionHandler

@OptIn(ExperimentalFoundationApi::class)
internal class PriceKeyboardActionHandler(
    private val pagerState: PagerState,
    private val onNextPageRequested: (View) -> Unit,
    private val view: View,
): KeyboardActionHandler {
    override fun onKeyboardAction(performDefaultAction: () -> Unit) {
        if (pagerState.canScrollForward) {
            onNextPageRequested.invoke(view)
        } else {
            performDefaultAction()
        }
    }
}
