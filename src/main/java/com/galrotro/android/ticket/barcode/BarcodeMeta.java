/*
 * Immutable pairing of a ticket with a stream that yields the local or remote URI of its barcode
 * image.
 */
package com.galrotro.android.ticket.barcode;

import android.net.Uri;

import com.galrotro.api.model.tickets.Ticket;

import rx.Observable;

public final class BarcodeMeta {
    public final Observable<Uri> barcodeUri;
    public final Ticket ticket;

    public BarcodeMeta(final Observable<Uri> barcodeUri, final Ticket ticket) {
        this.barcodeUri = barcodeUri;
        this.ticket = ticket;
    }
}
