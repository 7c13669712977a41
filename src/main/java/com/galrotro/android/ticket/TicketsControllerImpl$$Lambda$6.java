/*
 * On each item, which it ignores, registers the MyTicketsPrefetchJob.onUserAuthenticatedFetch()
 * job with taskRegistrar and then calls registerTimedSync on the controller. Both steps repeat for
 * every item received.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.sgjob.runner.MyTicketsPrefetchJob;

import rx.functions.Action1;

final class TicketsControllerImpl$$Lambda$6 implements Action1 {
    private final TicketsControllerImpl controller;

    TicketsControllerImpl$$Lambda$6(TicketsControllerImpl ticketsControllerImpl) {
        this.controller = ticketsControllerImpl;
    }

    public void call(Object obj) {
        TicketsControllerImpl ticketsControllerImpl = this.controller;
        ticketsControllerImpl.taskRegistrar.register(MyTicketsPrefetchJob.onUserAuthenticatedFetch());
        ticketsControllerImpl.registerTimedSync();
    }
}
