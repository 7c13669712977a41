/*
 * Maps any input to null, discarding the value, so only the emission count and completion of a
 * stream remain; one instance serves every caller.
 */
package com.galrotro.android.ticket;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$81 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$81 instance = new TicketsControllerImpl$$Lambda$81();

    private TicketsControllerImpl$$Lambda$81() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return null;
    }
}
