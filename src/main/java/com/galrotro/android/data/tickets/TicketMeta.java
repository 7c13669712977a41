package com.galrotro.android.data.tickets;

import com.galrotro.android.ticket.barcode.BarcodeMeta;
import com.galrotro.api.model.tickets.Ticket;

import rx.Observable;

/**
 * One ticket of a group together with the stream of its barcode from the barcode store.
 */
public final class TicketMeta {
    public final Ticket ticket;
    public final Observable<BarcodeMeta> barcode;

    public TicketMeta(Ticket ticket, Observable<BarcodeMeta> barcode) {
        this.ticket = ticket;
        this.barcode = barcode;
    }
}
