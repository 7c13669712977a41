/*
 * Shared stateless mapping that reduces a TicketGroupsResponse to its list of ticket groups, so
 * the response's meta is not passed on to later steps.
 */
package com.galrotro.android.ticket;

import com.galrotro.api.model.tickets.TicketGroupsResponse;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$21 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$21 instance = new TicketsControllerImpl$$Lambda$21();

    private TicketsControllerImpl$$Lambda$21() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return ((TicketGroupsResponse) obj).getTicketGroups();
    }
}
