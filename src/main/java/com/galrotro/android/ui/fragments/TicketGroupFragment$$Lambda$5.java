/*
 * Rx action that, for each ticket group meta emitted, logs a screen view keyed by the fragment's
 * state id and tracks a ticket group show event built from the emitted group.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.data.tickets.TicketGroupMeta;
import com.galrotro.android.utilities.HashMapBuilder;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.java.tracker.TsmUserTicketsTicketGroupShow;

import rx.functions.Action1;

final class TicketGroupFragment$$Lambda$5 implements Action1 {
    private final TicketGroupFragment fragment;

    TicketGroupFragment$$Lambda$5(TicketGroupFragment ticketGroupFragment) {
        this.fragment = ticketGroupFragment;
    }

    public final void call(Object obj) {
        TicketGroupFragment ticketGroupFragment = this.fragment;
        TicketGroup ticketGroup = ((TicketGroupMeta) obj).ticketGroup;
        Analytics analytics = ticketGroupFragment.analytics;
        ticketGroupFragment.getContext();
        long id = ticketGroup.event.id;
        // The screen attribute takes ticketGroupId from the fragment's state.id, while the tracked
        // event below takes its ids from the emitted ticket group.
        analytics.logScreen$c9fb359("Ticket Group View", HashMapBuilder.create("ticketGroupId", String.valueOf(ticketGroupFragment.state.id)).mMap, null);
        // ownershipQuantity is widened to long for the tracker event's third argument, after the
        // group and event ids.
        ticketGroupFragment.analytics.track(new TsmUserTicketsTicketGroupShow(ticketGroup.id, ticketGroup.event.id, (long) ticketGroup.ownershipQuantity));
    }
}
