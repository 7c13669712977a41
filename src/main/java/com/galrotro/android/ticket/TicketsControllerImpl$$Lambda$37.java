/*
 * Shared stateless mapping that unwraps a TicketGroupResponse into its ticketGroup field, so later
 * steps work on the TicketGroup itself rather than the response around it.
 */
package com.galrotro.android.ticket;

import com.galrotro.api.model.response.TicketGroupResponse;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$37 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$37 instance = new TicketsControllerImpl$$Lambda$37();

    private TicketsControllerImpl$$Lambda$37() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return ((TicketGroupResponse) obj).ticketGroup;
    }
}
