/*
 * Pulls the ticket group out of a Tuple2 whose first element is a TicketGroupMeta, through one
 * shared stateless instance.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupMeta;
import com.galrotro.java.util.Tuple2;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$71 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$71 instance = new TicketsControllerImpl$$Lambda$71();

    private TicketsControllerImpl$$Lambda$71() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        // Throws ClassCastException if the input is not a Tuple2 or its first element is not a
        // TicketGroupMeta.
        return ((TicketGroupMeta) ((Tuple2) obj).first).ticketGroup;
    }
}
