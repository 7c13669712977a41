/*
 * Focuses the search field and shows the software keyboard, but does nothing until the request key
 * is above zero.
 */
package com.galrotro.android.search.view

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

internal fun requestSearchFieldFocus(
    focusRequestKey: Int,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
) {
    if (focusRequestKey <= 0) return
    focusRequester.requestFocus()
    keyboardController?.show()
}
