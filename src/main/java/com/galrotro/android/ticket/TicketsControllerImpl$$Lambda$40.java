/*
 * Turns a TicketGroupWithHistoryMeta into a lookup of its group's stable id in ticketStore. A
 * failed lookup is replaced by the value from TicketsControllerImpl$$Lambda$81. Each result is
 * then mapped by TicketsControllerImpl$$Lambda$82, which captures the original meta so that it
 * stays paired with the id.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupWithHistoryMeta;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$40 implements Func1 {
    private final TicketsControllerImpl controller;

    TicketsControllerImpl$$Lambda$40(TicketsControllerImpl ticketsControllerImpl) {
        this.controller = ticketsControllerImpl;
    }

    public Object call(Object obj) {
        TicketsControllerImpl ticketsControllerImpl = this.controller;
        TicketGroupWithHistoryMeta ticketGroupWithHistoryMeta = (TicketGroupWithHistoryMeta) obj;
        return ticketsControllerImpl.ticketStore.stableIdForGroup(ticketGroupWithHistoryMeta.ticketGroup).onErrorReturn(TicketsControllerImpl$$Lambda$81.lambdaFactory$()).map(new TicketsControllerImpl$$Lambda$82(ticketGroupWithHistoryMeta));
    }
}
