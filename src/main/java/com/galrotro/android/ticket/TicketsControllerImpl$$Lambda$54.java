/*
 * A predicate that passes a TicketGroup whose event id equals the captured eventId. For example,
 * with eventId 42, only groups whose event.id is 42 pass.
 */
package com.galrotro.android.ticket;

import com.galrotro.api.model.tickets.TicketGroup;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$54 implements Func1 {
    private final long eventId;

    TicketsControllerImpl$$Lambda$54(long eventId) {
        this.eventId = eventId;
    }

    public Object call(Object obj) {
        long eventId = this.eventId;
        return Boolean.valueOf(((TicketGroup) obj).event.id == eventId);
    }
}
