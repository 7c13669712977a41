/*
 * Passes any Throwable it receives to the errors action of the controller's
 * ticketGroupsUpcomingHolder, so upcoming-group failures reach that holder rather than being
 * thrown.
 */
package com.galrotro.android.ticket;

import rx.functions.Action1;

final class TicketsControllerImpl$$Lambda$17 implements Action1 {
    private final TicketsControllerImpl arg$1;

    TicketsControllerImpl$$Lambda$17(TicketsControllerImpl ticketsControllerImpl) {
        this.arg$1 = ticketsControllerImpl;
    }

    public void call(Object obj) {
        this.arg$1.ticketGroupsUpcomingHolder.errors.call((Throwable) obj);
    }
}
