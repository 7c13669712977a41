/*
 * Routes updated metadata for one ticket group to the holder cached in ticketGroupHolderCache
 * under that group's id.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupHolder;
import com.galrotro.android.data.tickets.TicketGroupMeta;

import rx.functions.Action1;

final class TicketsControllerImpl$$Lambda$15 implements Action1 {
    private final TicketsControllerImpl arg$1;

    TicketsControllerImpl$$Lambda$15(TicketsControllerImpl ticketsControllerImpl) {
        this.arg$1 = ticketsControllerImpl;
    }

    public void call(Object obj) {
        TicketGroupMeta ticketGroupMeta = (TicketGroupMeta) obj;
        TicketGroupHolder ticketGroupHolder = this.arg$1.ticketGroupHolderCache.get(ticketGroupMeta.ticketGroup.id);
        // When no holder is cached for the id, the update is silently dropped; this lookup never
        // creates a holder, so one must be registered before results arrive.
        if (ticketGroupHolder != null) {
            ticketGroupHolder.group.call(ticketGroupMeta);
        }
    }
}
