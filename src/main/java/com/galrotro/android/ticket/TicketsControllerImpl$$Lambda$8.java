/*
 * Ignores the emitted value and calls cleanup() on the captured controller, for use as a
 * side-effect callback in a stream.
 */
package com.galrotro.android.ticket;

import rx.functions.Action1;

final class TicketsControllerImpl$$Lambda$8 implements Action1 {
    private final TicketsControllerImpl controller;

    TicketsControllerImpl$$Lambda$8(TicketsControllerImpl ticketsControllerImpl) {
        this.controller = ticketsControllerImpl;
    }

    public void call(Object obj) {
        this.controller.cleanup();
    }
}
