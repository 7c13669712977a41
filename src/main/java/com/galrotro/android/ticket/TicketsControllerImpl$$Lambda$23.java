/*
 * Shared stateless step that converts an emitted List into an Observable of its elements, so that
 * a following flatMap can work on each element separately.
 */
package com.galrotro.android.ticket;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$23 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$23 instance = new TicketsControllerImpl$$Lambda$23();

    private TicketsControllerImpl$$Lambda$23() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Observable.from((List) obj);
    }
}
