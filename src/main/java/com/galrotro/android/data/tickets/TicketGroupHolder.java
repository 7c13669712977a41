package com.galrotro.android.data.tickets;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

/**
 * Holder handed out by TicketsController#ticketGroup for one ticket group id.
 */
public final class TicketGroupHolder {
    /**
     * The latest state of the ticket group, replayed to new subscribers.
     */
    public final BehaviorRelay<TicketGroupMeta> group = BehaviorRelay.create();

    /**
     * Failures loading the ticket group; they never end the group stream.
     */
    public final PublishRelay<Throwable> errors = PublishRelay.create();
}
