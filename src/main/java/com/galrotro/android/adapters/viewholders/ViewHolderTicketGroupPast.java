/*
 * Past-event variant of ViewHolderTicketGroup: it inflates the past ticket card layout with click
 * handling, and after the base binding runs it loads the event's phone image into the card.
 */
package com.galrotro.android.adapters.viewholders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.R;
import com.galrotro.api.model.tickets.TicketGroup;

/**
 * ViewHolder for a past/completed event
 */

public final class ViewHolderTicketGroupPast extends ViewHolderTicketGroup {
    public ViewHolderTicketGroupPast(ViewGroup parent, ClickDelegate clickDelegate) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_past_ticket_card, parent, false), clickDelegate);
    }

    @Override
    public final void onBindData(TicketGroup ticketGroup) {
        super.onBindData(ticketGroup);
        loadImage(ticketGroup.event.getPhoneImage());
    }
}
