/*
 * Returns null for any input, so the stream it maps carries no values, only emission count and
 * completion; the single instance is shared.
 */
package com.galrotro.android.ticket;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$90 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$90 instance = new TicketsControllerImpl$$Lambda$90();

    private TicketsControllerImpl$$Lambda$90() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return null;
    }
}
