/*
 * Keeps the preferences text visible only while it fits, by storing the inverse of the text
 * layout's overflow flag in shared state.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

private class FooterPreferencesTextLayout(
    private val shouldShowPreferencesText: MutableState<Boolean>,
) : Function1<TextLayoutResult, Unit> {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        shouldShowPreferencesText.value = !textLayoutResult.hasVisualOverflow
    }
}
