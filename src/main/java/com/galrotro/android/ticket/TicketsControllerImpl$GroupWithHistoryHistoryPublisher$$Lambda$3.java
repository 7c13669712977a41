/*
 * Ignores its input and returns the TicketGroupWithHistoryMeta captured at construction, which
 * restores the original meta after a mapping step changed the type.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupWithHistoryMeta;

import rx.functions.Func1;

final class TicketsControllerImpl$GroupWithHistoryHistoryPublisher$$Lambda$3 implements Func1 {
    private final TicketGroupWithHistoryMeta meta;

    TicketsControllerImpl$GroupWithHistoryHistoryPublisher$$Lambda$3(TicketGroupWithHistoryMeta ticketGroupWithHistoryMeta) {
        this.meta = ticketGroupWithHistoryMeta;
    }

    public Object call(Object obj) {
        return this.meta;
    }
}
