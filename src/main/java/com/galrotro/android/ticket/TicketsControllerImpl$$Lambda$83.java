/*
 * Pairs each incoming Ticket with the event of the captured TicketGroupWithHistory, giving a
 * Tuple2 with the ticket first and the event second.
 */
package com.galrotro.android.ticket;

import com.galrotro.api.model.tickets.Ticket;
import com.galrotro.api.model.tickets.TicketGroupWithHistory;
import com.galrotro.java.util.Tuple2;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$83 implements Func1 {
    private final TicketGroupWithHistory history;

    TicketsControllerImpl$$Lambda$83(TicketGroupWithHistory ticketGroupWithHistory) {
        this.history = ticketGroupWithHistory;
    }

    public Object call(Object obj) {
        return new Tuple2((Ticket) obj, this.history.event);
    }
}
