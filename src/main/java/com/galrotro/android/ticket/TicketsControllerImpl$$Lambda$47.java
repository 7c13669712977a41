/*
 * A predicate that passes a TicketGroupMeta only when hasTickets() is true, returned as a boxed
 * Boolean for filter. One stateless instance is shared through lambdaFactory$.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupMeta;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$47 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$47 instance;

    private TicketsControllerImpl$$Lambda$47() {
    }

    static {
        instance = new TicketsControllerImpl$$Lambda$47();
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Boolean.valueOf(((TicketGroupMeta) obj).hasTickets());
    }
}
