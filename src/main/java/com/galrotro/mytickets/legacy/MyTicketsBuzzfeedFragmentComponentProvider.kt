package com.galrotro.mytickets.legacy

/**
 * Implemented by the components that can create the My Tickets legacy fragment component.
 */
interface MyTicketsBuzzfeedFragmentComponentProvider {
    /**
     * Returns the subcomponent that holds MyTicketsFragment's legacy dependencies.
     */
    fun newMyTicketsBuzzfeedFragmentComponent(): MyTicketsBuzzfeedFragmentComponent
}
