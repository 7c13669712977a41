/*
 * For each TicketGroup, stores its ticket ids through the controller's ticketStore and maps the
 * stored result to a TicketNotification via Lambda$94, returning that Observable.
 */
package com.galrotro.android.ticket;

import com.galrotro.api.model.tickets.TicketGroup;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$92 implements Func1 {
    private final TicketsControllerImpl controller;

    TicketsControllerImpl$$Lambda$92(TicketsControllerImpl ticketsControllerImpl) {
        this.controller = ticketsControllerImpl;
    }

    public Object call(Object obj) {
        TicketsControllerImpl ticketsControllerImpl = this.controller;
        TicketGroup ticketGroup = (TicketGroup) obj;
        // The group is handed to Lambda$94 so that each notification refers to the same group
        // whose ids were stored.
        return ticketsControllerImpl.ticketStore.storeTicketIdsForTicketGroup(ticketGroup).map(new TicketsControllerImpl$$Lambda$94(ticketGroup));
    }
}
