/*
 * Negates a Boolean. A null input throws a NullPointerException when booleanValue is called. One
 * stateless instance is shared through lambdaFactory$.
 */
package com.galrotro.android.ticket;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$66 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$66 instance;

    private TicketsControllerImpl$$Lambda$66() {
    }

    static {
        instance = new TicketsControllerImpl$$Lambda$66();
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Boolean.valueOf(!((Boolean) obj).booleanValue());
    }
}
