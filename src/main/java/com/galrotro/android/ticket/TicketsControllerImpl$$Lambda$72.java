/*
 * Maps a TicketGroupMeta to whatever GeofenceJob.geofenceRequest builds from it, using the single
 * shared instance that lambdaFactory$ returns.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupMeta;
import com.galrotro.android.sgjob.runner.GeofenceJob;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$72 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$72 instance = new TicketsControllerImpl$$Lambda$72();

    private TicketsControllerImpl$$Lambda$72() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        // Any input that is not a TicketGroupMeta makes the cast throw.
        return GeofenceJob.geofenceRequest((TicketGroupMeta) obj);
    }
}
