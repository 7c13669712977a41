/*
 * Copies an outside query into the field state when the text differs and moves the cursor to its
 * end; a null query counts as empty.
 */
package com.galrotro.android.search.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal fun syncSearchFieldText(query: String?, valueState: MutableState<TextFieldValue>) {
    val normalizedQuery = query.orEmpty()
    if (normalizedQuery == valueState.value.text) return
    valueState.value = TextFieldValue(text = normalizedQuery, selection = TextRange(normalizedQuery.length))
}
