package com.galrotro.android.ticket.pdf;

import android.net.Uri;

import com.galrotro.api.model.tickets.TicketGroup;

import rx.Observable;

/**
 * Holder container for data related to a {@link PdfStore#pdfForTicketGroup(TicketGroup) pdf request}.
 */
public final class PdfMeta {

    /**
     * Emits the Uri of the downloaded pdf for the ticketGroup below.
     */
    public final Observable<Uri> pdfDownload;
    public final TicketGroup ticketGroup;

    public PdfMeta(Observable<Uri> pdfDownload, TicketGroup ticketGroup) {
        this.pdfDownload = pdfDownload;
        this.ticketGroup = ticketGroup;
    }
}
