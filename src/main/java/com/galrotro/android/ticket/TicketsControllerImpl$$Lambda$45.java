/*
 * Projects a TicketGroupMeta onto its ticketGroup field, so later operators work with the group
 * alone. The stateless instance is shared through lambdaFactory$.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupMeta;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$45 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$45 instance;

    private TicketsControllerImpl$$Lambda$45() {
    }

    static {
        instance = new TicketsControllerImpl$$Lambda$45();
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return ((TicketGroupMeta) obj).ticketGroup;
    }
}
