/*
 * Ignores its input and returns whatever barcodeStore.clearBarcodes() returns, so a stream can
 * chain into clearing the stored barcodes.
 */
package com.galrotro.android.ticket;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$51 implements Func1 {
    private final TicketsControllerImpl controller;

    TicketsControllerImpl$$Lambda$51(TicketsControllerImpl ticketsControllerImpl) {
        this.controller = ticketsControllerImpl;
    }

    public Object call(Object obj) {
        return this.controller.barcodeStore.clearBarcodes();
    }
}
