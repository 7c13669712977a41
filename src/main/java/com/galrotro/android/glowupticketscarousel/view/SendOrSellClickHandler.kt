/*
 * Handles menu clicks for both send and sell actions: it first notifies Props of the action, then
 * forwards a related id to onMenuClicked.
 */
package com.galrotro.android.glowupticketscarousel.view

import com.galrotro.android.glowupticketscarousel.presentation.Props
import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata
import com.galrotro.domain.common.model.tickets.EventTicket

// kind 0 handles a send click on an EventTicket, any other kind a sell click on a TicketWithMetadata
private class SendOrSellClickHandler(
    private val props: Props,
    private val onMenuClicked: (String) -> Unit,
    private val kind: Byte,
) : (Any) -> Unit {
    override fun invoke(ticket: Any) {
        when (kind) {
            0.toByte() -> {
                // The cast throws ClassCastException if a kind 0 handler receives anything other
                // than an EventTicket.
                val eventTicket = ticket as EventTicket
                props.onSendClicked()
                onMenuClicked(eventTicket.id)
            }

            else -> {
                val ticketWithMetadata = ticket as TicketWithMetadata
                props.onSellClicked()
                // For sell, the id passed on belongs to the ticket group, not the individual
                // ticket.
                onMenuClicked(ticketWithMetadata.ticketGroup.id)
            }
        }
    }
}
