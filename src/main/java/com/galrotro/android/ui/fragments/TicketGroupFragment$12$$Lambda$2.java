/*
 * Stateless Rx function shared as one instance that hands each PdfMeta to the static
 * _lambda$onMenuItemSelected$423 of TicketGroupFragment$12 and returns that result as the mapped
 * value.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.ticket.pdf.PdfMeta;

import rx.functions.Func1;

final class TicketGroupFragment$12$$Lambda$2 implements Func1 {
    private static final TicketGroupFragment$12$$Lambda$2 instance = new TicketGroupFragment$12$$Lambda$2();

    private TicketGroupFragment$12$$Lambda$2() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public final Object call(Object obj) {
        return TicketGroupFragment$12._lambda$onMenuItemSelected$423((PdfMeta) obj);
    }
}
