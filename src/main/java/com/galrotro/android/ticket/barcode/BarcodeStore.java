/*
 * Contract for the barcode cache: fetch one ticket's barcode as a stream, get actions that
 * prefetch or discard a whole ticket group's barcodes, and clear everything while reporting a
 * count.
 */
package com.galrotro.android.ticket.barcode;

import com.galrotro.api.model.tickets.Ticket;
import com.galrotro.api.model.tickets.TicketGroup;

import rx.Observable;
import rx.functions.Action1;

public interface BarcodeStore {
    public Observable<BarcodeMeta> barcodeForTicket(final TicketGroup parentGroup, final Ticket ticket);

    public Action1<TicketGroup> prefetchBarcodesForTickets();

    public Observable<Integer> clearBarcodes();

    public Action1<TicketGroup> clearUnownedBarcode();
}
