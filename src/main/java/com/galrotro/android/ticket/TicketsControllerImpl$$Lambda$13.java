/*
 * Handles a list by mapping each item through TicketsControllerImpl$$Lambda$92, keeping only the
 * items that TicketsControllerImpl$$Lambda$93 accepts, and gathering the survivors into one list.
 */
package com.galrotro.android.ticket;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.internal.operators.OperatorToObservableList;

final class TicketsControllerImpl$$Lambda$13 implements Action1 {
    private final TicketsControllerImpl arg$1;

    TicketsControllerImpl$$Lambda$13(TicketsControllerImpl ticketsControllerImpl) {
        this.arg$1 = ticketsControllerImpl;
    }

    public void call(Object obj) {
        TicketsControllerImpl ticketsControllerImpl = this.arg$1;
        Observable observable = Observable.from((List) obj).flatMap(new TicketsControllerImpl$$Lambda$92(ticketsControllerImpl)).filter(TicketsControllerImpl$$Lambda$93.lambdaFactory$()).lift(OperatorToObservableList.instance());
        // Subscribing here is what runs the chain; the resulting list goes to
        // TicketsControllerImpl$1, which is built with the controller, a tag string and the
        // controller's logger.
        observable.subscribe(new TicketsControllerImpl$1(ticketsControllerImpl, "TicketsControllerTicketsAvailableNotification", ticketsControllerImpl.logger));
    }
}
