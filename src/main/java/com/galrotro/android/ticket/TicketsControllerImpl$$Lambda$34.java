/*
 * Predicate that keeps only the TicketGroupMeta whose ticket group id equals the captured string;
 * equals is called on the item's id, so that id must not be null.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupMeta;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$34 implements Func1 {
    private final String arg$1;

    TicketsControllerImpl$$Lambda$34(String str) {
        this.arg$1 = str;
    }

    public Object call(Object obj) {
        return Boolean.valueOf(((TicketGroupMeta) obj).ticketGroup.id.equals(this.arg$1));
    }
}
