/*
 * Builds a TicketGroupMeta for a captured TicketGroup with a null ticket list, the pdf from the
 * controller's pdfStore, and the incoming Long as fourth argument.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupMeta;
import com.galrotro.api.model.tickets.TicketGroup;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$87 implements Func1 {
    private final TicketsControllerImpl controller;
    private final TicketGroup group;

    TicketsControllerImpl$$Lambda$87(TicketsControllerImpl ticketsControllerImpl, TicketGroup ticketGroup) {
        this.controller = ticketsControllerImpl;
        this.group = ticketGroup;
    }

    public Object call(Object obj) {
        // The pdf lookup runs on every call; a non-Long input throws ClassCastException.
        return new TicketGroupMeta(this.group, null, this.controller.pdfStore.pdfForTicketGroup(this.group), (Long) obj);
    }
}
