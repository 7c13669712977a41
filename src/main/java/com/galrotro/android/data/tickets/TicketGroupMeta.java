package com.galrotro.android.data.tickets;

import com.galrotro.android.ticket.pdf.PdfMeta;
import com.galrotro.api.model.tickets.TicketGroup;

import java.util.List;

import rx.Observable;

/**
 * A stored ticket group with its tickets, the stream of its PDF and the stable id the ticket store
 * gave it; job tags are built from the stable id.
 */
public final class TicketGroupMeta {
    public final TicketGroup ticketGroup;
    public final List<TicketMeta> tickets;
    public final Observable<PdfMeta> pdf;
    public final Long stableId;

    public TicketGroupMeta(TicketGroup ticketGroup, List<TicketMeta> tickets, Observable<PdfMeta> pdf, Long stableId) {
        this.ticketGroup = ticketGroup;
        this.tickets = tickets;
        this.pdf = pdf;
        this.stableId = stableId;
    }

    /**
     * Whether the group holds at least one ticket.
     */
    public final boolean hasTickets() {
        return !tickets.isEmpty();
    }

    /**
     * Whether any ticket of the group carries a barcode.
     */
    public final boolean hasBarcodes() {
        for (TicketMeta ticketMeta : tickets) {
            if (ticketMeta.ticket.barcode != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Barcodes are prefetched only for groups holding a barcode for a ticket the user owns.
     */
    public final boolean shouldPrefetchBarcodes() {
        for (TicketMeta ticketMeta : tickets) {
            if (ticketMeta.ticket.isOwner && ticketMeta.ticket.barcode != null) {
                return true;
            }
        }
        return false;
    }
}
