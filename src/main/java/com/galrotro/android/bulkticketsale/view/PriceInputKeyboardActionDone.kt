/*
 * Handles the keyboard Done action by calling onNavigateToSummary, ignoring the action scope it
 * receives.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.text.KeyboardActionScope

private class PriceInputKeyboardActionDone(
    private val onNavigateToSummary: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        onNavigateToSummary()
    }
}
