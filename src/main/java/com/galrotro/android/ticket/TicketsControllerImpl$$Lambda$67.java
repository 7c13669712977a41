/*
 * Ignores its input and always returns the captured ticketGroup, replacing whatever was emitted
 * with that one group.
 */
package com.galrotro.android.ticket;

import com.galrotro.api.model.tickets.TicketGroup;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$67 implements Func1 {
    private final TicketGroup ticketGroup;

    TicketsControllerImpl$$Lambda$67(TicketGroup ticketGroup) {
        this.ticketGroup = ticketGroup;
    }

    public Object call(Object obj) {
        return this.ticketGroup;
    }
}
