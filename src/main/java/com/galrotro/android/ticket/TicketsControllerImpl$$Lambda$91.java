/*
 * Builds a TicketGroupMeta for a captured TicketGroup from a Tuple2 that holds the ticket list
 * first and a Long second, plus the pdf from the controller's pdfStore.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupMeta;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.java.util.Tuple2;

import java.util.List;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$91 implements Func1 {
    private final TicketsControllerImpl controller;
    private final TicketGroup group;

    TicketsControllerImpl$$Lambda$91(TicketsControllerImpl ticketsControllerImpl, TicketGroup ticketGroup) {
        this.controller = ticketsControllerImpl;
        this.group = ticketGroup;
    }

    public Object call(Object obj) {
        // Both casts must hold, first a List and second a Long or null; otherwise
        // ClassCastException is thrown.
        return new TicketGroupMeta(this.group, (List) ((Tuple2) obj).first, this.controller.pdfStore.pdfForTicketGroup(this.group), (Long) ((Tuple2) obj).second);
    }
}
