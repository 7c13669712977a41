/*
 * Routes each TicketGroupWithHistoryMeta to the holder in ticketGroupHistoryHolderCache that is
 * keyed by the meta's ticket group id; this is the history counterpart of the plain-group routing
 * in TicketsControllerImpl$$Lambda$15.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupWithHistoryHolder;
import com.galrotro.android.data.tickets.TicketGroupWithHistoryMeta;

import rx.functions.Action1;

final class TicketsControllerImpl$$Lambda$16 implements Action1 {
    private final TicketsControllerImpl arg$1;

    TicketsControllerImpl$$Lambda$16(TicketsControllerImpl ticketsControllerImpl) {
        this.arg$1 = ticketsControllerImpl;
    }

    public void call(Object obj) {
        TicketGroupWithHistoryMeta ticketGroupWithHistoryMeta = (TicketGroupWithHistoryMeta) obj;
        TicketGroupWithHistoryHolder ticketGroupWithHistoryHolder = this.arg$1.ticketGroupHistoryHolderCache.get(ticketGroupWithHistoryMeta.ticketGroup.id);
        // When no holder is cached for that id, the update is ignored; the cache is only read
        // here, never filled, so a holder added later misses this value.
        if (ticketGroupWithHistoryHolder != null) {
            ticketGroupWithHistoryHolder.group.call(ticketGroupWithHistoryMeta);
        }
    }
}
