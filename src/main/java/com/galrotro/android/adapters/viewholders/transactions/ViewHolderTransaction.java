/*
 * Base row holder for a list of transactions. Each subclass inflates its own item view and passes
 * it up, and this constructor can attach a ticket-group section to that view. Each subclass's
 * bindData unpacks its own transaction type and calls bindTicketGroup to show or hide that
 * section. ButterKnife binding runs inside this constructor, so fields declared by a subclass for
 * binding are filled before the subclass constructor body runs.
 */
package com.galrotro.android.adapters.viewholders.transactions;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galrotro.android.adapters.viewholders.ViewHolderTicketGroup;
import com.galrotro.api.model.Event;
import com.galrotro.domain.common.model.listings.market.LegacyMarket;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.api.model.transactions.Transaction;

import java.util.List;

public abstract class ViewHolderTransaction extends RecyclerView.ViewHolder
{
    /**
     * Null when the two-argument constructor gets false; bindTicketGroup dereferences it, so only
     * holders built with the section may call that method.
     */
    private ViewHolderTicketGroup viewHolderTicketGroup;

    public ViewHolderTransaction(View itemView)
    {
        this(itemView, true);
    }

    public ViewHolderTransaction(View itemView, boolean shouldInflateTicketGroup)
    {
        super(itemView);

        if (shouldInflateTicketGroup) {
            viewHolderTicketGroup = new ViewHolderTicketGroup(itemView);
            viewHolderTicketGroup.viewTicketInfo.setQuantityEnabled(false);
        }

        ButterKnife.bind(this, itemView);
    }

    public abstract void bindData(Transaction transaction, List<LegacyMarket> markets);

    /**
     * Shows the section only when both arguments are non-null. The event is written onto the
     * ticket group before binding, so the nested holder sees it; this changes the caller's
     * TicketGroup object.
     */
    protected final void bindTicketGroup(@Nullable TicketGroup ticketGroup, @Nullable Event event)
    {
        if (ticketGroup != null && event != null) {
            viewHolderTicketGroup.layoutTicketGroup.setVisibility(View.VISIBLE);
            ticketGroup.event = event;

            viewHolderTicketGroup.bindData(ticketGroup);
            viewHolderTicketGroup.loadImage(event.getPhoneImage());
        } else {
            viewHolderTicketGroup.layoutTicketGroup.setVisibility(View.GONE);
        }
    }
}
