package com.galrotro.android.data.tickets;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

/**
 * Holder handed out by TicketsController#ticketGroupWithHistory for one ticket group id.
 */
public final class TicketGroupWithHistoryHolder {
    /**
     * The latest state of the ticket group with its history, replayed to new subscribers.
     */
    public final BehaviorRelay<TicketGroupWithHistoryMeta> group = BehaviorRelay.create();

    /**
     * Failures loading the ticket group; they never end the group stream.
     */
    public final PublishRelay<Throwable> errors = PublishRelay.create();
}
