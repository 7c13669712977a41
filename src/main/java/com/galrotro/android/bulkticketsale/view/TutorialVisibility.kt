package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps

/**
 * Manages smart pricing tutorial visibility based on event screen state.
 *
 * When the event screen props indicate the overlay should show, the tutorial becomes visible
 * unless the user has explicitly dismissed it. When the overlay should no longer show,
 * visibility and the dismissal flag are both reset.
 */
internal fun updateTutorialVisibility(
    eventScreenProps: BulkTicketSaleEventScreenProps,
    tutorialExplicitlyDismissed: MutableState<Boolean>,
    showTutorial: MutableState<Boolean>,
) {
    if (eventScreenProps.smartPricingTutorialOverlayProps.shouldShow) {
        // A dismissal suppresses the tutorial only while shouldShow stays true.
        if (!tutorialExplicitlyDismissed.value) {
            showTutorial.value = true
        }
    } else {
        showTutorial.value = false
        // Clearing the flag lets the tutorial appear again the next time shouldShow becomes true.
        tutorialExplicitlyDismissed.value = false
    }
}
