/*
 * Maps a BarcodeMeta to its barcode URI stream, with any error in that stream swallowed.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.ticket.barcode.BarcodeMeta;

import rx.Observable;
import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$75 implements Func1 {
    private static final TicketsControllerImpl$$Lambda$75 instance = new TicketsControllerImpl$$Lambda$75();

    private TicketsControllerImpl$$Lambda$75() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        // onErrorResumeNext(empty) makes a failing URI stream just complete with no items, instead
        // of passing the error downstream.
        return ((BarcodeMeta) obj).barcodeUri.onErrorResumeNext(Observable.empty());
    }
}
