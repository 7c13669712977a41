/*
 * A single shared Action1 that does nothing with any item it receives. It is created once in the
 * static block and handed out by lambdaFactory$.
 */
package com.galrotro.android.ticket;

import rx.functions.Action1;

final class TicketsControllerImpl$$Lambda$41 implements Action1 {
    private static final TicketsControllerImpl$$Lambda$41 instance;

    private TicketsControllerImpl$$Lambda$41() {
    }

    static {
        instance = new TicketsControllerImpl$$Lambda$41();
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    /**
     * Deliberately empty, so every emitted value is dropped.
     */
    public void call(Object obj) {
    }
}
