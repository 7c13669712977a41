/*
 * For each TicketGroupMeta, starts a fire-and-forget fetch of its pdf through
 * TicketsControllerImpl$$Lambda$80 and returns without waiting for it. The controller is captured
 * only to reach its rxSched.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupMeta;
import com.galrotro.android.rx.observer.EmptySubscriber;

import rx.Observable;
import rx.functions.Action1;

final class TicketsControllerImpl$$Lambda$46 implements Action1 {
    private final TicketsControllerImpl controller;

    TicketsControllerImpl$$Lambda$46(TicketsControllerImpl ticketsControllerImpl) {
        this.controller = ticketsControllerImpl;
    }

    public void call(Object obj) {
        TicketsControllerImpl ticketsControllerImpl = this.controller;
        // Prefetch the group's PDF in the background, ignoring failures
        ((TicketGroupMeta) obj).pdf.flatMap(TicketsControllerImpl$$Lambda$80.lambdaFactory$()).subscribeOn(ticketsControllerImpl.rxSched.api()).onErrorResumeNext(Observable.empty()).subscribe(new EmptySubscriber());
    }
}
