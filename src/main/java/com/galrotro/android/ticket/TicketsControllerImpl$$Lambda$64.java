/*
 * A predicate that drops null SgJobParameters and passes any non-null one. One stateless instance
 * is shared through lambdaFactory$.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.sgjob.SgJobParameters;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$64 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$64 instance;

    private TicketsControllerImpl$$Lambda$64() {
    }

    static {
        instance = new TicketsControllerImpl$$Lambda$64();
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Boolean.valueOf(((SgJobParameters) obj) != null);
    }
}
