/*
 * Error callback that logs a Throwable through the controller with a fixed label for upcoming
 * ticket group publishing and the publisher's source.
 */
package com.galrotro.android.ticket;

import rx.functions.Action1;

final class TicketsControllerImpl$GroupsPublisher$$Lambda$1 implements Action1 {
    private final TicketsControllerImpl.GroupsPublisher publisher;

    TicketsControllerImpl$GroupsPublisher$$Lambda$1(TicketsControllerImpl.GroupsPublisher groupsPublisher) {
        this.publisher = groupsPublisher;
    }

    public void call(Object obj) {
        this.publisher.controller.logError((Throwable) obj, "ticket groups upcoming publishing", this.publisher.source);
    }
}
