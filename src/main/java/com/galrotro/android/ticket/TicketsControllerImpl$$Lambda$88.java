/*
 * Pairs each incoming Ticket with the captured TicketGroup's event in a Tuple2, so a later step
 * can read the ticket from first.
 */
package com.galrotro.android.ticket;

import com.galrotro.api.model.tickets.Ticket;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.java.util.Tuple2;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$88 implements Func1 {
    private final TicketGroup group;

    TicketsControllerImpl$$Lambda$88(TicketGroup ticketGroup) {
        this.group = ticketGroup;
    }

    public Object call(Object obj) {
        return new Tuple2((Ticket) obj, this.group.event);
    }
}
