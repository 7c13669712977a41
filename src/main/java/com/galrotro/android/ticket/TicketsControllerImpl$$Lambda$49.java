/*
 * For each TicketMeta, starts a background fetch of its barcode through
 * TicketsControllerImpl$$Lambda$79 and returns immediately. The controller is captured only for
 * its rxSched, and no result is kept.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketMeta;
import com.galrotro.android.rx.observer.EmptySubscriber;

import rx.Observable;
import rx.functions.Action1;

final class TicketsControllerImpl$$Lambda$49 implements Action1 {
    private final TicketsControllerImpl controller;

    TicketsControllerImpl$$Lambda$49(TicketsControllerImpl ticketsControllerImpl) {
        this.controller = ticketsControllerImpl;
    }

    public void call(Object obj) {
        TicketsControllerImpl ticketsControllerImpl = this.controller;
        // Prefetch the ticket's barcode in the background, ignoring failures
        ((TicketMeta) obj).barcode.flatMap(TicketsControllerImpl$$Lambda$79.lambdaFactory$()).subscribeOn(ticketsControllerImpl.rxSched.api()).onErrorResumeNext(Observable.empty()).subscribe(new EmptySubscriber());
    }
}
