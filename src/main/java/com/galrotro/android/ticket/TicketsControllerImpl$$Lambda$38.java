/*
 * Turns one TicketGroup into a result stream, taking a shorter path when the group has no tickets.
 * Both paths read a stable id for the group from ticketStore, with an onErrorReturn fallback, so a
 * failing store does not fail the group.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.rx.Func2Tupler;
import com.galrotro.android.rx.RxLoggerTransformer;
import com.galrotro.api.model.tickets.TicketGroup;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.operators.OperatorToObservableList;

final class TicketsControllerImpl$$Lambda$38 implements Func1 {
    private final TicketsControllerImpl arg$1;

    TicketsControllerImpl$$Lambda$38(TicketsControllerImpl ticketsControllerImpl) {
        this.arg$1 = ticketsControllerImpl;
    }

    public Object call(Object obj) {
        TicketsControllerImpl ticketsControllerImpl = this.arg$1;
        TicketGroup ticketGroup = (TicketGroup) obj;
        // When tickets are null or empty, the per-ticket work is skipped and only the stable id is
        // combined with the group.
        if (ticketGroup.tickets == null || ticketGroup.tickets.isEmpty()) {
            return ticketsControllerImpl.ticketStore.stableIdForGroup(ticketGroup).onErrorReturn(TicketsControllerImpl$$Lambda$86.lambdaFactory$()).map(new TicketsControllerImpl$$Lambda$87(ticketsControllerImpl, ticketGroup));
        }
        // The second per-ticket mapping runs on the main scheduler; work then returns to the api
        // scheduler to be logged and listed, and zip pairs that list with the stable id for
        // TicketsControllerImpl$$Lambda$91.
        return Observable.zip(Observable.from(ticketGroup.tickets).map(new TicketsControllerImpl$$Lambda$88(ticketGroup)).observeOn(ticketsControllerImpl.rxSched.main()).map(new TicketsControllerImpl$$Lambda$89(ticketsControllerImpl, ticketGroup)).observeOn(ticketsControllerImpl.rxSched.api()).compose(new RxLoggerTransformer<>("TicketsController", ticketsControllerImpl.logger)).lift(OperatorToObservableList.instance()), ticketsControllerImpl.ticketStore.stableIdForGroup(ticketGroup).onErrorReturn(TicketsControllerImpl$$Lambda$90.lambdaFactory$()), new Func2Tupler()).map(new TicketsControllerImpl$$Lambda$91(ticketsControllerImpl, ticketGroup));
    }
}
