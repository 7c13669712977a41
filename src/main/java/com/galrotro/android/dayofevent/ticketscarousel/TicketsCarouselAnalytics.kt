package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

/**
 * Every callback takes source, the screen the ticket card appeared on, so identical events from
 * different screens stay distinguishable.
 */
interface TicketsCarouselAnalytics {

    /**
     * @param source The screen the ticket card was displayed on
     */
    fun onCarouselShown(ticketGroup: EventTicketGroup, source: String)

    /**
     * @param source The screen the ticket card was displayed on
     */
    fun onTicketShown(
        ticket: EventTicket,
        ticketGroup: EventTicketGroup,
        source: String
    )

    /**
     * @param source The screen the ticket card was displayed on
     */
    fun onClickSend(source: String)

    /**
     * @param source The screen the ticket card was displayed on
     */
    fun onClickSell(source: String)
}
