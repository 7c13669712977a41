/*
 * Maps a TicketMeta to its barcode field, through one shared stateless instance from
 * lambdaFactory$.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketMeta;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$74 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$74 instance = new TicketsControllerImpl$$Lambda$74();

    private TicketsControllerImpl$$Lambda$74() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        // The field is returned as stored, so a null barcode passes straight on.
        return ((TicketMeta) obj).barcode;
    }
}
