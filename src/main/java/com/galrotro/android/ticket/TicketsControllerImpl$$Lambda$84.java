/*
 * Turns a Tuple2 whose first element is a Ticket into a TicketMeta, asking the controller's
 * barcodeStore for that ticket's barcode within the captured TicketGroupWithHistory.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketMeta;
import com.galrotro.api.model.tickets.Ticket;
import com.galrotro.api.model.tickets.TicketGroupWithHistory;
import com.galrotro.java.util.Tuple2;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$84 implements Func1 {
    private final TicketsControllerImpl controller;
    private final TicketGroupWithHistory history;

    TicketsControllerImpl$$Lambda$84(TicketsControllerImpl ticketsControllerImpl, TicketGroupWithHistory ticketGroupWithHistory) {
        this.controller = ticketsControllerImpl;
        this.history = ticketGroupWithHistory;
    }

    public Object call(Object obj) {
        // Only the pair's first element is read; the second is ignored. barcodeStore is read on
        // each call, so it must be set before items flow.
        return new TicketMeta((Ticket) ((Tuple2) obj).first, this.controller.barcodeStore.barcodeForTicket(this.history, (Ticket) ((Tuple2) obj).first));
    }
}
