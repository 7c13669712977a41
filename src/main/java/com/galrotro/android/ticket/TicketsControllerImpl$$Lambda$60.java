/*
 * Returns the event id of a TicketGroupMeta's group as a boxed Long. A null ticketGroup or event
 * throws a NullPointerException. One stateless instance is shared through lambdaFactory$.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupMeta;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$60 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$60 instance;

    private TicketsControllerImpl$$Lambda$60() {
    }

    static {
        instance = new TicketsControllerImpl$$Lambda$60();
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Long.valueOf(((TicketGroupMeta) obj).ticketGroup.event.id);
    }
}
