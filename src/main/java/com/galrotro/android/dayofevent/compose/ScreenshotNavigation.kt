/*
 * Adapts a ticket-and-group callback into a navigator request for the event-tickets screenshot
 * screen, passing both values through unchanged.
 */
package com.galrotro.android.dayofevent.compose

import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class ScreenshotNavigation(
    private val navigator: DayOfEventNavigator
) : (
    EventTicket,
    EventTicketGroup,
) -> Unit {
    override fun invoke(
        ticket: EventTicket,
        group: EventTicketGroup
    ) {
        // Unlike the other callbacks in this package, this one navigates through
        // DayOfEventNavigator rather than a NavHostController.
        navigator.navigate(
            DayOfEventScreen.Fragment.EventTickets.Screenshot(
                ticket = ticket,
                ticketGroup = group,
            )
        )
    }
}
