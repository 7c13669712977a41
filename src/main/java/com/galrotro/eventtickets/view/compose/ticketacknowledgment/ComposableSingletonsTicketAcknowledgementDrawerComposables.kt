package com.galrotro.eventtickets.view.compose.ticketacknowledgment

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/**
 * Callers get one lambda instance, the same reference each time.
 */
internal object ComposableSingletonsTicketAcknowledgementDrawerComposables {
    // Shared content of the acknowledgement drawer that captures no state
    val lambda: @Composable () -> Unit = {
        HorizontalDivider()
    }
}
