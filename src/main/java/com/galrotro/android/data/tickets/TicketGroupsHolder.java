package com.galrotro.android.data.tickets;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import java.util.List;

/**
 * Holder handed out by TicketsController#userTicketGroups for the upcoming ticket groups.
 */
public final class TicketGroupsHolder {
    /**
     * The latest list of upcoming groups, replayed to new subscribers.
     */
    public final BehaviorRelay<List<TicketGroupMeta>> groups = BehaviorRelay.create();

    /**
     * Failures loading the list; they never end the groups stream.
     */
    public final PublishRelay<Throwable> errors = PublishRelay.create();
}
