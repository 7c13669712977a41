/*
 * Stateless Rx function held as one shared static instance; it casts each emitted value to an
 * ArrayList and returns what the fragment's static _lambda$saveEventToCalendar$428 gives for it.
 */
package com.galrotro.android.ui.fragments;

import java.util.ArrayList;

import rx.functions.Func1;

final class TicketGroupFragment$$Lambda$19 implements Func1 {
    private static final TicketGroupFragment$$Lambda$19 instance = new TicketGroupFragment$$Lambda$19();

    private TicketGroupFragment$$Lambda$19() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public final Object call(Object obj) {
        return TicketGroupFragment._lambda$saveEventToCalendar$428((ArrayList) obj);
    }
}
