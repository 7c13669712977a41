/*
 * Shared stateless mapping that pulls the ticketGroupMetas list out of a TicketGroupsModel and
 * drops its total, so later steps can flatten or search the metadata.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.models.TicketGroupsModel;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$30 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$30 instance = new TicketsControllerImpl$$Lambda$30();

    private TicketsControllerImpl$$Lambda$30() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return ((TicketGroupsModel) obj).ticketGroupMetas;
    }
}
