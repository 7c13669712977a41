/*
 * Keyboard action that runs onNavigateToSummary each time the action fires.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.text.KeyboardActionScope

/**
 * Keyboard "done" action: navigates to the summary.
 */
internal class PriceInputDoneAction(
    private val onNavigateToSummary: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    /**
     * The scope is never used, so the default keyboard action is not triggered.
     */
    override fun invoke(scope: KeyboardActionScope) {
        onNavigateToSummary()
    }
}
