/*
 * For one TicketGroupWithHistoryMeta, converts it with the controller's
 * ticketGroupWithHistoryMetaToTicketGroupMeta, publishes each resulting group update as a side
 * effect, then emits the original meta in place of each converted item.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupWithHistoryMeta;

import rx.Observable;
import rx.functions.Func1;

final class TicketsControllerImpl$GroupWithHistoryHistoryPublisher$$Lambda$1 implements Func1 {
    private final TicketsControllerImpl.GroupWithHistoryHistoryPublisher publisher;

    TicketsControllerImpl$GroupWithHistoryHistoryPublisher$$Lambda$1(TicketsControllerImpl.GroupWithHistoryHistoryPublisher groupWithHistoryHistoryPublisher) {
        this.publisher = groupWithHistoryHistoryPublisher;
    }

    public Object call(Object obj) {
        TicketGroupWithHistoryMeta ticketGroupWithHistoryMeta = (TicketGroupWithHistoryMeta) obj;
        // The map through Lambda$3 puts the input value back, so the result has the input type; if
        // conversion emits nothing, nothing is emitted.
        return Observable.just(ticketGroupWithHistoryMeta).flatMap(this.publisher.controller.ticketGroupWithHistoryMetaToTicketGroupMeta()).doOnNext(this.publisher.controller.publishGroupUpdate()).map(new TicketsControllerImpl$GroupWithHistoryHistoryPublisher$$Lambda$3(ticketGroupWithHistoryMeta));
    }
}
