/*
 * Maps a PdfMeta to its pdfDownload field, through one shared stateless instance from
 * lambdaFactory$.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.ticket.pdf.PdfMeta;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$80 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$80 instance = new TicketsControllerImpl$$Lambda$80();

    private TicketsControllerImpl$$Lambda$80() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        // A null PdfMeta input throws NullPointerException.
        return ((PdfMeta) obj).pdfDownload;
    }
}
