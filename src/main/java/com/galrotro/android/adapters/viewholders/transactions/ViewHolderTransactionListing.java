/*
 * Row for a listing transaction: it binds the listing to a history-listing holder that shares the
 * same item view, then shows the listing's ticket group and event through the base section.
 */
package com.galrotro.android.adapters.viewholders.transactions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.adapters.viewholders.history.ViewHolderHistoryListing;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.sales.MarketplaceListing;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionListing;

import java.util.List;

public final class ViewHolderTransactionListing extends ViewHolderTransaction
{
    private final ViewHolderHistoryListing viewHolderHistoryListing;

    public ViewHolderTransactionListing(ViewGroup parentView, AuthUser authUser)
    {
        super(LayoutInflater.from(parentView.getContext())
                        .inflate(2130903440, parentView, false)
        );

        // Built after super returns, so it wraps the itemView that is already inflated and bound
        // by ButterKnife.
        viewHolderHistoryListing = new ViewHolderHistoryListing(itemView, authUser);
    }

    @Override public final void bindData(Transaction transaction, List<Market> markets)
    {
        // Unchecked cast: anything other than a TransactionListing throws ClassCastException, and
        // the markets argument is not used.
        MarketplaceListing listing = ((TransactionListing) transaction).data;
        viewHolderHistoryListing.bindData(listing);
        bindTicketGroup(listing.ticketGroup, listing.event);
    }
}
