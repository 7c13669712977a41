/*
 * Contract for the app's ticket data and ticket-related side effects, also acting as an app
 * initializer and a purchase tracker. It hands out holders for the user's ticket groups, past
 * groups loaded page by page, and single groups with or without history. It also covers
 * prefetching, syncing, scheduling and cancelling local notifications, geofence flags, and
 * reacting to ticket updates, checkout success and invalidated events.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.analytics.attribution.PurchaseTracker;
import com.galrotro.android.app.AppInitializable;
import com.galrotro.android.data.tickets.TicketGroupHolder;
import com.galrotro.android.data.tickets.TicketGroupWithHistoryHolder;
import com.galrotro.android.data.tickets.TicketGroupsHolder;
import com.galrotro.android.data.tickets.TicketGroupsHolderPast;
import com.galrotro.api.model.tickets.TicketGroup;

import rx.Observable;

public interface TicketsController extends AppInitializable, PurchaseTracker {
    void loadNextPagePastTicketGroups();

    TicketGroupsHolder userTicketGroups();

    void prefetch();

    void scheduleLocalNotifications();

    void cancelLocalNotifications();

    Observable<TicketGroup> unownedTicketGroups();

    TicketGroupsHolderPast pastTicketGroups();

    void syncAndSchedule8AmSync();

    TicketGroupHolder ticketGroup(String ticketGroupId);

    TicketGroupWithHistoryHolder ticketGroupWithHistory(String ticketGroupId);

    void cleanup();

    void setHasScheduledGeofence(TicketGroup ticketGroup);

    void onTicketUpdate();

    void onCheckoutSuccess();

    void onInvalidateEvent(long eventId);
}
