/*
 * Shared stateless flattening step that turns each TicketGroupsResponse into a stream of its
 * ticket groups, so that flatMap can merge several responses into one stream of groups.
 */
package com.galrotro.android.ticket;

import com.galrotro.api.model.tickets.TicketGroupsResponse;

import rx.Observable;
import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$11 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$11 instance = new TicketsControllerImpl$$Lambda$11();

    private TicketsControllerImpl$$Lambda$11() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Observable.from(((TicketGroupsResponse) obj).getTicketGroups());
    }
}
