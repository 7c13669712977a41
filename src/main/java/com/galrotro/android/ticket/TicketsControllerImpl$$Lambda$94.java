/*
 * Turns a List into a TicketNotification for the captured TicketGroup, using the list's size as
 * the count, so an empty list gives zero.
 */
package com.galrotro.android.ticket;

import com.galrotro.api.model.tickets.TicketGroup;

import java.util.List;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$94 implements Func1 {
    private final TicketGroup group;

    TicketsControllerImpl$$Lambda$94(TicketGroup ticketGroup) {
        this.group = ticketGroup;
    }

    public Object call(Object obj) {
        return new TicketNotification(this.group, ((List) obj).size());
    }
}
