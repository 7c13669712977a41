/*
 * Maps a TicketGroupMeta to whatever TicketMobileEntryJob.mobileEntry builds for it, the same call
 * TicketsControllerImpl$$Lambda$61 makes for its first emission. One instance is shared.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupMeta;
import com.galrotro.android.sgjob.runner.TicketMobileEntryJob;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$63 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$63 instance;

    private TicketsControllerImpl$$Lambda$63() {
    }

    static {
        instance = new TicketsControllerImpl$$Lambda$63();
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return TicketMobileEntryJob.mobileEntry((TicketGroupMeta) obj);
    }
}
