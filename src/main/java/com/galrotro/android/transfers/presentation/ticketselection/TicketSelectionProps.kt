/*
 * Holds what the ticket-selection screen renders: a loading state, or the displayable ticket
 * groups with the current selection and an inset flag.
 */
package com.galrotro.android.transfers.presentation.ticketselection

import kotlinx.collections.immutable.PersistentList

sealed class TicketSelectionProps {
    data object Loading : TicketSelectionProps()
    data class Loaded(
        val tickets: PersistentList<TicketSelectionTicketGroupProps>,
        val selectedTicketIds: List<String>,
        val shouldApplyWindowInsets: Boolean,
    ) : TicketSelectionProps()
}
