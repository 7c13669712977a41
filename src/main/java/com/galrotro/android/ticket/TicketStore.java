package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupWithHistoryMeta;
import com.galrotro.api.model.tickets.TicketGroup;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Rx-based storage for ticket groups and their ticket ids. Queries and writes are returned as
 * Observables.
 */
public interface TicketStore {

    Observable<TicketGroup> storedTicketGroupByStableId(long stableId);

    Observable<List<TicketGroup>> storedTicketGroups();

    Observable<List<TicketGroup>> upcomingTicketGroups();

    Observable<List<TicketGroup>> storeTicketGroups(List<TicketGroup> ticketGroups);

    Observable<List<Long>> storeTicketIdsForTicketGroup(TicketGroup ticketGroup);

    /**
     * Inserts or updates the row of one group fetched with its history, leaving the other stored
     * groups alone, and emits the meta once stored.
     */
    Observable<TicketGroupWithHistoryMeta> storeSingleTicketGroupHistory(TicketGroupWithHistoryMeta ticketGroupWithHistory);

    Observable<Integer> clearTicketIds();

    Observable<Integer> clearTickets();

    Observable<Boolean> hasScheduledGeofence(TicketGroup ticketGroup);

    Observable<Long> stableIdForGroup(TicketGroup ticketGroup);

    /**
     * These return Action1 values so they can be passed straight into Rx chains, for example
     * doOnNext, one ticket group at a time.
     */
    Action1<TicketGroup> setHasScheduledGeofence();

    Action1<TicketGroup> clearUnownedTicket();

    Action1<TicketGroup> clearUnownedTicketIds();
}
