/*
 * Builds a TicketGroupMeta from a captured TicketGroupWithHistoryMeta, taking its group, tickets
 * and pdf, and the incoming Long as the fourth argument.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupMeta;
import com.galrotro.android.data.tickets.TicketGroupWithHistoryMeta;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$82 implements Func1 {
    private final TicketGroupWithHistoryMeta meta;

    TicketsControllerImpl$$Lambda$82(TicketGroupWithHistoryMeta ticketGroupWithHistoryMeta) {
        this.meta = ticketGroupWithHistoryMeta;
    }

    public Object call(Object obj) {
        // The input must be a Long or null; any other type throws ClassCastException.
        return new TicketGroupMeta(this.meta.ticketGroup, this.meta.tickets, this.meta.pdf, (Long) obj);
    }
}
