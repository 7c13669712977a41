/*
 * Wraps an emitted list of tickets into a TicketGroupWithHistoryMeta for the captured group
 * history, adding the PDF that the controller's pdfStore returns for that history.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupWithHistoryMeta;
import com.galrotro.api.model.tickets.TicketGroupWithHistory;

import java.util.List;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$85 implements Func1 {
    private final TicketsControllerImpl controller;
    private final TicketGroupWithHistory history;

    TicketsControllerImpl$$Lambda$85(TicketsControllerImpl ticketsControllerImpl, TicketGroupWithHistory ticketGroupWithHistory) {
        this.controller = ticketsControllerImpl;
        this.history = ticketGroupWithHistory;
    }

    public Object call(Object obj) {
        // pdfForTicketGroup is called on every emitted list, not once at construction, so it runs
        // once per item.
        return new TicketGroupWithHistoryMeta(this.history, (List) obj, this.controller.pdfStore.pdfForTicketGroup(this.history));
    }
}
