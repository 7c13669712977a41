/*
 * Stateless Rx function shared as one instance that maps each PdfMeta to its pdfDownload field, so
 * the next step receives only that value.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.ticket.pdf.PdfMeta;

import rx.functions.Func1;

final class TicketGroupFragment$1$$Lambda$1 implements Func1 {
    private static final TicketGroupFragment$1$$Lambda$1 instance = new TicketGroupFragment$1$$Lambda$1();

    private TicketGroupFragment$1$$Lambda$1() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public final Object call(Object obj) {
        return ((PdfMeta) obj).pdfDownload;
    }
}
