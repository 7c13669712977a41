/*
 * A predicate that passes an AccessToken only when it is null; TicketsControllerImpl$$Lambda$5 is
 * its exact opposite. One stateless instance is shared through lambdaFactory$.
 */
package com.galrotro.android.ticket;

import com.galrotro.api.auth.AccessToken;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$7 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$7 instance;

    private TicketsControllerImpl$$Lambda$7() {
    }

    static {
        instance = new TicketsControllerImpl$$Lambda$7();
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Boolean.valueOf(((AccessToken) obj) == null);
    }
}
