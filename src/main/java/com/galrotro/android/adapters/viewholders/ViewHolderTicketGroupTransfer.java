/*
 * Transfer variant that inflates its own card layout, then turns off clicking, the enabled state
 * and the quantity display; binding loads the event's phone image.
 */
package com.galrotro.android.adapters.viewholders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.R;
import com.galrotro.api.model.tickets.TicketGroup;

/**
 * ViewHolder for tickets being transferred; not clickable
 */

public final class ViewHolderTicketGroupTransfer extends ViewHolderTicketGroup {
    public ViewHolderTicketGroupTransfer(ViewGroup parent, ClickDelegate clickDelegate) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transfer_tickets_card, parent, false), clickDelegate);
        // Must come after super, because setting the click listener there makes the view clickable
        // again.
        itemView.setClickable(false);
        itemView.setEnabled(false);
        viewTicketInfo.setQuantityEnabled(false);
    }

    @Override
    public final void onBindData(TicketGroup ticketGroup) {
        super.onBindData(ticketGroup);
        loadImage(ticketGroup.event.getPhoneImage());
    }
}
