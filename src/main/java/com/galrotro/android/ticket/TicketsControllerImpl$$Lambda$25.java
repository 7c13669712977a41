/*
 * Error action that logs any failure of the unowned ticket groups cleanup through the controller's
 * logError, with the labels shown, and does not rethrow it.
 */
package com.galrotro.android.ticket;

import rx.functions.Action1;

final class TicketsControllerImpl$$Lambda$25 implements Action1 {
    private final TicketsControllerImpl arg$1;

    TicketsControllerImpl$$Lambda$25(TicketsControllerImpl ticketsControllerImpl) {
        this.arg$1 = ticketsControllerImpl;
    }

    public void call(Object e) {
        this.arg$1.logError((Throwable) e, "ticket groups unowned cleanup", "network");
    }
}
