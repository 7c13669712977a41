/*
 * Turns one TicketGroupWithHistory into a single-item stream of TicketGroupWithHistoryMeta. It
 * makes the same scheduler hops as TicketsControllerImpl$$Lambda$38 but does no stable-id lookup
 * in ticketStore.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupWithHistoryMeta;
import com.galrotro.android.rx.RxLoggerTransformer;
import com.galrotro.api.model.tickets.TicketGroupWithHistory;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.operators.OperatorToObservableList;

final class TicketsControllerImpl$$Lambda$39 implements Func1 {
    private final TicketsControllerImpl arg$1;

    TicketsControllerImpl$$Lambda$39(TicketsControllerImpl ticketsControllerImpl) {
        this.arg$1 = ticketsControllerImpl;
    }

    public Object call(Object obj) {
        TicketsControllerImpl ticketsControllerImpl = this.arg$1;
        TicketGroupWithHistory ticketGroupWithHistory = (TicketGroupWithHistory) obj;
        // When tickets are null or empty, the meta is built at once, with a null second argument
        // and the group's PDF from pdfStore, and is emitted through Observable.just.
        if (ticketGroupWithHistory.tickets == null || ticketGroupWithHistory.tickets.isEmpty()) {
            return Observable.just(new TicketGroupWithHistoryMeta(ticketGroupWithHistory, null, ticketsControllerImpl.pdfStore.pdfForTicketGroup(ticketGroupWithHistory)));
        }
        // The TicketsControllerImpl$$Lambda$84 mapping runs on the main scheduler, and work then
        // returns to the api scheduler; toList waits for every ticket before
        // TicketsControllerImpl$$Lambda$85 builds the single meta.
        return Observable.from(ticketGroupWithHistory.tickets).map(new TicketsControllerImpl$$Lambda$83(ticketGroupWithHistory)).observeOn(ticketsControllerImpl.rxSched.main()).map(new TicketsControllerImpl$$Lambda$84(ticketsControllerImpl, ticketGroupWithHistory)).observeOn(ticketsControllerImpl.rxSched.api()).compose(new RxLoggerTransformer<>("TicketsController", ticketsControllerImpl.logger)).lift(OperatorToObservableList.instance()).map(new TicketsControllerImpl$$Lambda$85(ticketsControllerImpl, ticketGroupWithHistory));
    }
}
