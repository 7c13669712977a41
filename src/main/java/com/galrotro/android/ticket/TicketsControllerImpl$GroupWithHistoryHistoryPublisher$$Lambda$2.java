/*
 * Error callback that logs a Throwable through the controller, labelled with the publisher's id
 * and passed the publisher's source.
 */
package com.galrotro.android.ticket;

import rx.functions.Action1;

final class TicketsControllerImpl$GroupWithHistoryHistoryPublisher$$Lambda$2 implements Action1 {
    private final TicketsControllerImpl.GroupWithHistoryHistoryPublisher publisher;

    TicketsControllerImpl$GroupWithHistoryHistoryPublisher$$Lambda$2(TicketsControllerImpl.GroupWithHistoryHistoryPublisher groupWithHistoryHistoryPublisher) {
        this.publisher = groupWithHistoryHistoryPublisher;
    }

    public void call(Object obj) {
        // The label is "ticket group " followed by id, so an id of 42 gives "ticket group 42".
        this.publisher.controller.logError((Throwable) obj, "ticket group " + this.publisher.id, this.publisher.source);
    }
}
