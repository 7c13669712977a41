/*
 * For each Integer, chains the controller's connectedAccessToken() stream into Lambda$28, built
 * with the controller and that integer, and returns the resulting Observable.
 */
package com.galrotro.android.ticket;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$9 implements Func1 {
    private final TicketsControllerImpl controller;

    TicketsControllerImpl$$Lambda$9(TicketsControllerImpl ticketsControllerImpl) {
        this.controller = ticketsControllerImpl;
    }

    public Object call(Object obj) {
        // A null input throws NullPointerException when it is unboxed by intValue().
        return this.controller.connectedAccessToken().flatMap(new TicketsControllerImpl$$Lambda$28(this.controller, ((Integer) obj).intValue()));
    }
}
