/*
 * Observer that logs each emitted list through LoggerObserver, then hands it to the controller's
 * ticketNotifier to publish tickets-available notifications.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.observer.LoggerObserver;

import java.util.List;

final class TicketsControllerImpl$1 extends LoggerObserver {
    final TicketsControllerImpl controller;

    TicketsControllerImpl$1(TicketsControllerImpl ticketsControllerImpl, String str, Logger logger) {
        super(logger, str);
        this.controller = ticketsControllerImpl;
    }

    public void onNext(Object obj) {
        List list = (List) obj;
        // super.onNext runs first, so each list is logged before publishing is attempted.
        super.onNext(list);
        this.controller.ticketNotifier.publishTicketsAvailableNotifications(list);
    }
}
