/*
 * Predicate that accepts only non-empty lists, so filtering with it drops empty batches; a null
 * list throws instead of being filtered out.
 */
package com.galrotro.android.ticket;

import java.util.List;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$4 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$4 instance = new TicketsControllerImpl$$Lambda$4();

    private TicketsControllerImpl$$Lambda$4() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Boolean.valueOf(!((List) obj).isEmpty());
    }
}
