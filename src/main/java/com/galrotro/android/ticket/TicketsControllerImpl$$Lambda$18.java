/*
 * Delivers an error to the history holder of one ticket group; the holder is looked up in
 * ticketGroupHistoryHolderCache by the string captured as arg$2 when this action is built.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupWithHistoryHolder;

import rx.functions.Action1;

final class TicketsControllerImpl$$Lambda$18 implements Action1 {
    private final TicketsControllerImpl arg$1;
    private final String arg$2;

    TicketsControllerImpl$$Lambda$18(TicketsControllerImpl ticketsControllerImpl, String str) {
        this.arg$1 = ticketsControllerImpl;
        this.arg$2 = str;
    }

    public void call(Object obj) {
        TicketGroupWithHistoryHolder ticketGroupWithHistoryHolder = this.arg$1.ticketGroupHistoryHolderCache.get(this.arg$2);
        // When nothing is cached under that key, the error is dropped instead of being rethrown or
        // logged.
        if (ticketGroupWithHistoryHolder != null) {
            ticketGroupWithHistoryHolder.errors.call((Throwable) obj);
        }
    }
}
