package com.galrotro.android.glowupticketscarousel.view

import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import kotlinx.collections.immutable.ImmutableList

/**
 * Ticket-level callbacks take the EventTicket, card-level ones the TicketWithMetadata.
 * onPartyClick takes nothing, and onInfoClick passes the group with the notes shown.
 */
public class TicketCarouselActions(
    public val onTicketChanged: (ticket: EventTicket) -> Unit,
    public val onSendClick: (ticket: EventTicket) -> Unit,
    public val onSellClick: (ticketWithMetadata: TicketWithMetadata) -> Unit,
    public val onPartyClick: () -> Unit,
    public val onCreatePartyClick: (ticket: EventTicket) -> Unit,
    public val onInfoClick: (ticketGroup: EventTicketGroup, notes: ImmutableList<*>) -> Unit,
    public val onGoogleWalletClick: (ticket: EventTicket) -> Unit,
    public val onBarcodeClick: (ticketWithMetadata: TicketWithMetadata) -> Unit,
    public val onBarcodeCoverToggle: (ticketWithMetadata: TicketWithMetadata, displayValue: String) -> Unit,
    public val onUnclaimedTicketClick: (ticketWithMetadata: TicketWithMetadata) -> Unit,
)
