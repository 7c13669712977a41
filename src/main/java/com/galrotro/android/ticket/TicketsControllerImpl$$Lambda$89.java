/*
 * Turns a Tuple2 whose first element is a Ticket into a TicketMeta using the controller's
 * barcodeStore, keyed by the captured TicketGroup rather than by a group with history.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketMeta;
import com.galrotro.api.model.tickets.Ticket;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.java.util.Tuple2;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$89 implements Func1 {
    private final TicketsControllerImpl controller;
    private final TicketGroup group;

    TicketsControllerImpl$$Lambda$89(TicketsControllerImpl ticketsControllerImpl, TicketGroup ticketGroup) {
        this.controller = ticketsControllerImpl;
        this.group = ticketGroup;
    }

    public Object call(Object obj) {
        // Casting first to Ticket throws ClassCastException if the pair holds something else; the
        // second element is never read.
        return new TicketMeta((Ticket) ((Tuple2) obj).first, this.controller.barcodeStore.barcodeForTicket(this.group, (Ticket) ((Tuple2) obj).first));
    }
}
