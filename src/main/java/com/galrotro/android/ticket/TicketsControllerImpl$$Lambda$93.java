/*
 * Predicate that keeps only TicketNotifications with a positive quantity, so zero or negative
 * counts are filtered out; one shared instance.
 */
package com.galrotro.android.ticket;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$93 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$93 instance = new TicketsControllerImpl$$Lambda$93();

    private TicketsControllerImpl$$Lambda$93() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Boolean.valueOf(((TicketNotification) obj).quantity > 0);
    }
}
