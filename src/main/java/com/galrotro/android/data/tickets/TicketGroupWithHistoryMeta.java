package com.galrotro.android.data.tickets;

import com.galrotro.android.ticket.pdf.PdfMeta;
import com.galrotro.api.model.tickets.TicketGroup;

import java.util.List;

import rx.Observable;

/**
 * A ticket group fetched with its history, with its tickets and the stream of its PDF; it gets a
 * stable id once stored, which turns it into a TicketGroupMeta.
 */
public final class TicketGroupWithHistoryMeta {
    public final TicketGroup ticketGroup;
    public final List<TicketMeta> tickets;
    public final Observable<PdfMeta> pdf;

    public TicketGroupWithHistoryMeta(TicketGroup ticketGroup, List<TicketMeta> tickets, Observable<PdfMeta> pdf) {
        this.ticketGroup = ticketGroup;
        this.tickets = tickets;
        this.pdf = pdf;
    }
}
