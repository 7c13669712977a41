/*
 * Ignores its input and always returns the TicketGroupMeta captured at construction, so every
 * emitted item is replaced by that one value.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupMeta;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$77 implements Func1 {
    private final TicketGroupMeta meta;

    TicketsControllerImpl$$Lambda$77(TicketGroupMeta ticketGroupMeta) {
        this.meta = ticketGroupMeta;
    }

    public Object call(Object obj) {
        return this.meta;
    }
}
