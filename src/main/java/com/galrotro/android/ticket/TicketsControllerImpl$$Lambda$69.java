/*
 * Returns true for any input. In TicketsControllerImpl$$Lambda$61 it is the onErrorReturn value
 * for a failed geofence lookup, so a failure counts as a scheduled geofence.
 */
package com.galrotro.android.ticket;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$69 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$69 instance;

    private TicketsControllerImpl$$Lambda$69() {
    }

    static {
        instance = new TicketsControllerImpl$$Lambda$69();
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Boolean.valueOf(true);
    }
}
