/*
 * Pending variant of ViewHolderTicketGroup: it inflates the pending ticket card layout with click
 * handling, and once the base binding has run it loads the event's phone image.
 */
package com.galrotro.android.adapters.viewholders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.R;
import com.galrotro.api.model.tickets.TicketGroup;

/**
 * ViewHolder for pending tickets
 */

public final class ViewHolderTicketGroupPending extends ViewHolderTicketGroup {
    public ViewHolderTicketGroupPending(ViewGroup parent, ClickDelegate clickDelegate) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pending_ticket_card, parent, false), clickDelegate);
    }

    @Override
    public final void onBindData(TicketGroup ticketGroup) {
        super.onBindData(ticketGroup);
        loadImage(ticketGroup.event.getPhoneImage());
    }
}
