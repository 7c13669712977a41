/*
 * For a list of tickets, asks pdfStore to delete their PDFs. The deletion result is then mapped by
 * TicketsControllerImpl$$Lambda$78, which captures the same list so that the list stays with the
 * deletion outcome.
 */
package com.galrotro.android.ticket;

import java.util.List;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$55 implements Func1 {
    private final TicketsControllerImpl controller;

    TicketsControllerImpl$$Lambda$55(TicketsControllerImpl ticketsControllerImpl) {
        this.controller = ticketsControllerImpl;
    }

    public Object call(Object obj) {
        TicketsControllerImpl ticketsControllerImpl = this.controller;
        List list = (List) obj;
        return ticketsControllerImpl.pdfStore.deletePdfsForTickets(list).map(new TicketsControllerImpl$$Lambda$78(list));
    }
}
