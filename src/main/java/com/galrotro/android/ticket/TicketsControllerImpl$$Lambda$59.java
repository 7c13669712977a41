/*
 * Processes each ticket of a TicketGroupMeta through a filter and two flatMap steps, then gathers
 * the results into one list per group. That list is filtered and mapped together with the original
 * meta.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupMeta;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.operators.OperatorToObservableList;

final class TicketsControllerImpl$$Lambda$59 implements Func1 {
    private final TicketsControllerImpl controller;

    TicketsControllerImpl$$Lambda$59(TicketsControllerImpl ticketsControllerImpl) {
        this.controller = ticketsControllerImpl;
    }

    public Object call(Object obj) {
        TicketsControllerImpl ticketsControllerImpl = this.controller;
        TicketGroupMeta ticketGroupMeta = (TicketGroupMeta) obj;
        // Everything after observeOn runs on the main scheduler. The list operator emits a single
        // list only after the upstream completes, so the last filter and the map see the whole
        // list once. If the upstream errors, no list is emitted.
        return Observable.from(ticketGroupMeta.tickets).filter(TicketsControllerImpl$$Lambda$73.lambdaFactory$()).flatMap(TicketsControllerImpl$$Lambda$74.lambdaFactory$()).observeOn(ticketsControllerImpl.rxSched.main()).flatMap(TicketsControllerImpl$$Lambda$75.lambdaFactory$()).lift(OperatorToObservableList.instance()).filter(TicketsControllerImpl$$Lambda$76.lambdaFactory$()).map(new TicketsControllerImpl$$Lambda$77(ticketGroupMeta));
    }
}
