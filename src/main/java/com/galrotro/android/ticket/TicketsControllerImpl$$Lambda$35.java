/*
 * Switches from a TicketGroupMeta to the controller's groupWithHistory stream for that group's id,
 * so a flatMap follows a plain group with its history version.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupMeta;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$35 implements Func1 {
    private final TicketsControllerImpl arg$1;

    TicketsControllerImpl$$Lambda$35(TicketsControllerImpl ticketsControllerImpl) {
        this.arg$1 = ticketsControllerImpl;
    }

    public Object call(Object obj) {
        return this.arg$1.groupWithHistory(((TicketGroupMeta) obj).ticketGroup.id);
    }
}
