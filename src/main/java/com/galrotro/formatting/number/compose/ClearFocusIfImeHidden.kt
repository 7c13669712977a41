/*
 * Clears focus from whichever field holds it, but only while the keyboard-visibility state reads
 * false.
 */
package com.galrotro.formatting.number.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal suspend fun clearFocusIfImeHidden(
    focusManager: FocusManager,
    isImeVisible: MutableState<Boolean>,
) {
    if (!isImeVisible.value) {
        focusManager.clearFocus()
    }
}
