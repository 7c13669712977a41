/*
 * Waits 300 milliseconds, then runs the search with the field's text as it stands after the wait.
 */
package com.galrotro.android.search.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.delay

internal suspend fun runSearchAfterDelay(
    valueState: MutableState<TextFieldValue>,
    onRunSearch: (String) -> Unit,
) {
    delay(300L)
    onRunSearch(valueState.value.text)
}
