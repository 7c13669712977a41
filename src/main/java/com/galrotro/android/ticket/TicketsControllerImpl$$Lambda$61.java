/*
 * Builds a stream of mobile-entry job parameters for a TicketGroupMeta. First it emits the job for
 * the group itself. Then it may emit a second job, built from a group fetched again through
 * ticketGroupToTicketGroupMeta. The second job is only produced when
 * TicketsControllerImpl$$Lambda$70 lets the group through.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupMeta;
import com.galrotro.android.rx.Func2Tupler;
import com.galrotro.android.sgjob.runner.TicketMobileEntryJob;

import rx.Observable;
import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$61 implements Func1 {
    private final TicketsControllerImpl controller;

    TicketsControllerImpl$$Lambda$61(TicketsControllerImpl ticketsControllerImpl) {
        this.controller = ticketsControllerImpl;
    }

    public Object call(Object obj) {
        TicketsControllerImpl ticketsControllerImpl = this.controller;
        TicketGroupMeta ticketGroupMeta = (TicketGroupMeta) obj;
        // concat subscribes to the zip only after just completes, so the first job is always
        // emitted first. If hasScheduledGeofence fails, TicketsControllerImpl$$Lambda$69
        // substitutes true, and the group then passes only when its event is more than two hours
        // away.
        return Observable.concat(Observable.just(TicketMobileEntryJob.mobileEntry(ticketGroupMeta)), Observable.zip(Observable.just(ticketGroupMeta), ticketsControllerImpl.ticketStore.hasScheduledGeofence(ticketGroupMeta.ticketGroup).onErrorReturn(TicketsControllerImpl$$Lambda$69.lambdaFactory$()), new Func2Tupler()).filter(new TicketsControllerImpl$$Lambda$70(ticketsControllerImpl, ticketGroupMeta)).map(TicketsControllerImpl$$Lambda$71.lambdaFactory$()).flatMap(ticketsControllerImpl.ticketGroupToTicketGroupMeta()).map(TicketsControllerImpl$$Lambda$72.lambdaFactory$()));
    }
}
