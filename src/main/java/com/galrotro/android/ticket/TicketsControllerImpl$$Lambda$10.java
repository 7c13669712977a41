/*
 * Turns a list of ticket group responses into one TicketGroupsModel. It flattens each response
 * into its ticket groups and converts every group to metadata with the controller's
 * ticketGroupToTicketGroupMeta function. It then collects the results into one list and pairs that
 * list with a total count taken from the original responses.
 */
package com.galrotro.android.ticket;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.operators.OperatorToObservableList;

final class TicketsControllerImpl$$Lambda$10 implements Func1 {
    private final TicketsControllerImpl arg$1;

    TicketsControllerImpl$$Lambda$10(TicketsControllerImpl ticketsControllerImpl) {
        this.arg$1 = ticketsControllerImpl;
    }

    public Object call(Object obj) {
        TicketsControllerImpl ticketsControllerImpl = this.arg$1;
        List list = (List) obj;
        return Observable.from(list).flatMap(TicketsControllerImpl$$Lambda$11.lambdaFactory$()).flatMap(ticketsControllerImpl.ticketGroupToTicketGroupMeta()).lift(OperatorToObservableList.instance()).map(new TicketsControllerImpl$$Lambda$12(list));
    }
}
