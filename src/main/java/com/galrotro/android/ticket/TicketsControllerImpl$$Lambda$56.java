/*
 * Turns a List into an Observable that emits each element in list order and then completes; an
 * empty list completes at once. One shared instance comes from lambdaFactory$.
 */
package com.galrotro.android.ticket;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$56 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$56 instance;

    private TicketsControllerImpl$$Lambda$56() {
    }

    static {
        instance = new TicketsControllerImpl$$Lambda$56();
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Observable.from((Iterable) (List) obj);
    }
}
