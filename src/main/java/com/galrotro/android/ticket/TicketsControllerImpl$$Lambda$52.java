/*
 * Ignores its input and returns whatever pdfStore.clearPdfs() returns, so a stream can chain into
 * clearing the stored PDFs.
 */
package com.galrotro.android.ticket;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$52 implements Func1 {
    private final TicketsControllerImpl controller;

    TicketsControllerImpl$$Lambda$52(TicketsControllerImpl ticketsControllerImpl) {
        this.controller = ticketsControllerImpl;
    }

    public Object call(Object obj) {
        return this.controller.pdfStore.clearPdfs();
    }
}
