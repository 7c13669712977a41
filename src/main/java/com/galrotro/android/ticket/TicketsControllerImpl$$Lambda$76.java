/*
 * Predicate that is true only for a non-empty List, shared through one stateless instance.
 */
package com.galrotro.android.ticket;

import java.util.List;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$76 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$76 instance = new TicketsControllerImpl$$Lambda$76();

    private TicketsControllerImpl$$Lambda$76() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        // A null list throws NullPointerException rather than yielding false.
        return Boolean.valueOf(!((List) obj).isEmpty());
    }
}
