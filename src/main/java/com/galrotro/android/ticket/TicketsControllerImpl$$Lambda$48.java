/*
 * Flattens a TicketGroupMeta into an Observable that emits each element of its tickets collection
 * in iteration order. When the collection is empty, the Observable completes with no items. The
 * instance is shared.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupMeta;

import rx.Observable;
import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$48 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$48 instance;

    private TicketsControllerImpl$$Lambda$48() {
    }

    static {
        instance = new TicketsControllerImpl$$Lambda$48();
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Observable.from(((TicketGroupMeta) obj).tickets);
    }
}
