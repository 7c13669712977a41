package com.galrotro.eventtickets.presentation

/**
 * Message that fires that the running multi-ticket action should be presented to the user as an interactive modal.
 *
 * @property actionType The active running multi ticket [TicketActionType]
 */
data class EventTicketsPresentationMessageMultiTicketGroupSelectorMessageShowModal(val actionType: TicketActionType) : EventTicketsPresentation.Message {
    /**
     * Prints as "ShowModal(...)" without the long type prefix, keeping the action type.
     */
    override fun toString(): String = "ShowModal(actionType=$actionType)"
}
