/*
 * Passes the ticket now on screen to the carousel's ticket-changed handler.
 */
package com.galrotro.android.glowupticketscarousel.view

import com.galrotro.domain.common.model.tickets.EventTicket

internal fun notifyTicketChanged(actions: TicketCarouselActions, currentTicket: EventTicket) {
    actions.onTicketChanged(currentTicket)
}
