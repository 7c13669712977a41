/*
 * A filter over the (meta, geofence-flag) tuple zipped in TicketsControllerImpl$$Lambda$61. It
 * reads the event time from the captured meta and reads the flag from the tuple's second element.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupMeta;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.java.util.Tuple2;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$70 implements Func1 {
    private final TicketsControllerImpl controller;
    private final TicketGroupMeta meta;

    TicketsControllerImpl$$Lambda$70(TicketsControllerImpl ticketsControllerImpl, TicketGroupMeta ticketGroupMeta) {
        this.controller = ticketsControllerImpl;
        this.meta = ticketGroupMeta;
    }

    public Object call(Object obj) {
        TicketsControllerImpl ticketsControllerImpl = this.controller;
        TicketGroupMeta ticketGroupMeta = this.meta;
        Tuple2 tuple2 = (Tuple2) obj;
        // Passes if the event is still more than two hours away or no geofence is scheduled yet
        return Boolean.valueOf(DateHelper.getHoursBefore(2, ticketGroupMeta.ticketGroup.event.getDatetimeLocal()).after(ticketsControllerImpl.dateFactory.now()) || !((Boolean) tuple2.second).booleanValue());
    }
}
