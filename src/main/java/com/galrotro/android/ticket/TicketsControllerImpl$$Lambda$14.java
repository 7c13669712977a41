/*
 * Forwards each emitted list to the groups action of the controller's ticketGroupsUpcomingHolder,
 * so that holder receives the newest upcoming ticket groups.
 */
package com.galrotro.android.ticket;

import java.util.List;

import rx.functions.Action1;

final class TicketsControllerImpl$$Lambda$14 implements Action1 {
    private final TicketsControllerImpl arg$1;

    TicketsControllerImpl$$Lambda$14(TicketsControllerImpl ticketsControllerImpl) {
        this.arg$1 = ticketsControllerImpl;
    }

    public void call(Object obj) {
        this.arg$1.ticketGroupsUpcomingHolder.groups.call((List) obj);
    }
}
