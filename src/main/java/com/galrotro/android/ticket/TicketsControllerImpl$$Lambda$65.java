/*
 * Returns true for any input without looking at it, so it works as a pass-everything predicate or
 * a constant fallback.
 */
package com.galrotro.android.ticket;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$65 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$65 instance;

    private TicketsControllerImpl$$Lambda$65() {
    }

    static {
        instance = new TicketsControllerImpl$$Lambda$65();
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Boolean.valueOf(true);
    }
}
