/*
 * Maps any input to an empty Observable; with flatMap or onErrorResumeNext, this ends that branch
 * without emitting any items or an error.
 */
package com.galrotro.android.ticket;

import rx.Observable;
import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$26 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$26 instance = new TicketsControllerImpl$$Lambda$26();

    private TicketsControllerImpl$$Lambda$26() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Observable.empty();
    }
}
