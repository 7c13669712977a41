/*
 * Discards whatever it receives and returns null, keeping only how many items a stream emits and
 * when it completes; one shared instance is reused.
 */
package com.galrotro.android.ticket;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$86 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$86 instance = new TicketsControllerImpl$$Lambda$86();

    private TicketsControllerImpl$$Lambda$86() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return null;
    }
}
