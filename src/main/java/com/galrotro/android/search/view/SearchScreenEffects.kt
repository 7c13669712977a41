/*
 * Helpers for a lazy list: one dismisses focus and the keyboard while a scroll is running, and the
 * other jumps back to the first item.
 */
package com.galrotro.android.search.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal fun hideKeyboardWhenScrolling(
    listState: LazyListState,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
) {
    // Does nothing when no scroll is in progress.
    if (listState.isScrollInProgress) {
        focusManager.clearFocus()
        keyboardController?.hide()
    }
}

internal suspend fun scrollListToTop(listState: LazyListState) {
    listState.scrollToItem(index = 0)
}
