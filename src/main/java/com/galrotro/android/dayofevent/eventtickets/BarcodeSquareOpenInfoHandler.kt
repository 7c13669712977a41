/*
 * Opens additional info through the factory listener for the group given at construction, ignoring
 * the group argument passed to invoke.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class BarcodeSquareOpenInfoHandler(
    private val factory: EventTicketsEpoxyModelFactory,
    private val ticketGroup: EventTicketGroup,
) : (EventTicketGroup?) -> Unit {
    override fun invoke(it: EventTicketGroup?) {
        factory.listener.openAdditionalInfo(ticketGroup)
    }
}
