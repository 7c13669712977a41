package com.galrotro.eventtickets.presentation

import com.galrotro.domain.common.model.tickets.EventTicketGroup

/**
 * Message fired when a new [EventTicketGroup] is selected in the multi ticket modal
 *
 * @property ticketGroup new selected [EventTicketGroup]
 */
data class EventTicketsPresentationMessageMultiTicketGroupSelectorMessageOnTicketGroupSelected(val ticketGroup: EventTicketGroup) : EventTicketsPresentation.Message {
    /**
     * Short toString drops the long type prefix but still prints the full ticketGroup.
     */
    override fun toString(): String = "OnTicketGroupSelected(ticketGroup=$ticketGroup)"
}
