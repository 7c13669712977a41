/*
 * Collects every item of an emitted inner Observable into one List and emits it when that stream
 * completes; an empty stream yields an empty list, and a stream that never completes yields none.
 */
package com.galrotro.android.ticket;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.operators.OperatorToObservableList;

final class TicketsControllerImpl$$Lambda$3 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$3 instance = new TicketsControllerImpl$$Lambda$3();

    private TicketsControllerImpl$$Lambda$3() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return ((Observable) obj).lift(OperatorToObservableList.instance());
    }
}
