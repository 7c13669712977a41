/*
 * Upcoming-event variant: it inflates the upcoming card layout with click handling and, after the
 * base binding, loads the event's iPad header image rather than the phone image.
 */
package com.galrotro.android.adapters.viewholders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.R;
import com.galrotro.api.model.tickets.TicketGroup;

/**
 * ViewHolder for a regular, upcoming event
 */

public final class ViewHolderTicketGroupUpcoming extends ViewHolderTicketGroup {
    public ViewHolderTicketGroupUpcoming(ViewGroup parent, final ClickDelegate clickDelegate) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upcoming_ticket_card, parent, false), clickDelegate);
    }

    @Override
    public final void onBindData(TicketGroup ticketGroup) {
        super.onBindData(ticketGroup);
        loadImage(ticketGroup.event.getIpadHeaderImage());
    }
}
