/*
 * Reads the isOwner value of a TicketMeta's ticket, through one shared stateless instance.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketMeta;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$73 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$73 instance = new TicketsControllerImpl$$Lambda$73();

    private TicketsControllerImpl$$Lambda$73() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        // A TicketMeta whose ticket is null throws NullPointerException here.
        return ((TicketMeta) obj).ticket.isOwner;
    }
}
