package com.galrotro.android.ticket;

import com.galrotro.android.messaging.message.MessageTicketsAvailable;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$2 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$2 instance = new TicketsControllerImpl$$Lambda$2();

    private TicketsControllerImpl$$Lambda$2() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    /**
     * Extracts the ticket group id carried by a tickets-available message, so downstream steps
     * see only the group ids.
     */
    public Object call(Object obj) {
        return ((MessageTicketsAvailable) obj).getTicketGroupId();
    }
}
