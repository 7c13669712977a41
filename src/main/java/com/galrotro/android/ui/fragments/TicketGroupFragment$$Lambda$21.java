/*
 * Stateless Rx function shared as one instance that turns each emitted Throwable into an
 * observable failing with it, so an errors stream can be merged as failures.
 */
package com.galrotro.android.ui.fragments;

import rx.Observable;
import rx.functions.Func1;

final class TicketGroupFragment$$Lambda$21 implements Func1 {
    private static final TicketGroupFragment$$Lambda$21 instance = new TicketGroupFragment$$Lambda$21();

    private TicketGroupFragment$$Lambda$21() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public final Object call(Object obj) {
        return Observable.error((Throwable) obj);
    }
}
