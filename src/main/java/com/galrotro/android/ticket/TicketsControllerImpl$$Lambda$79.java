/*
 * Maps a BarcodeMeta to its barcodeUri stream as is, through one shared stateless instance.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.ticket.barcode.BarcodeMeta;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$79 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$79 instance = new TicketsControllerImpl$$Lambda$79();

    private TicketsControllerImpl$$Lambda$79() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        // Unlike Lambda$75, no error handling is added, so errors from this stream reach the
        // subscriber.
        return ((BarcodeMeta) obj).barcodeUri;
    }
}
