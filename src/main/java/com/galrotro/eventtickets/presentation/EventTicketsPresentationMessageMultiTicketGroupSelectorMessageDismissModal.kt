package com.galrotro.eventtickets.presentation

/**
 * Message fired to dismiss the multi ticket modal
 */
data object EventTicketsPresentationMessageMultiTicketGroupSelectorMessageDismissModal : EventTicketsPresentation.Message {
    /**
     * toString omits the long type name and prints just "DismissModal".
     */
    override fun toString(): String = "DismissModal"
}
