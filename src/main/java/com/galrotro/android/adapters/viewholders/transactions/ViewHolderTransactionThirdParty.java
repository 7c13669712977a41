/*
 * Row for a third-party transaction: it passes the transaction's data and the markets to a history
 * holder, then shows at most one ticket group in the base section.
 */
package com.galrotro.android.adapters.viewholders.transactions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.adapters.viewholders.history.ViewHolderHistoryThirdParty;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionThirdParty;
import com.galrotro.java.util.Lists;

import java.util.List;

public final class ViewHolderTransactionThirdParty extends ViewHolderTransaction
{
    private final ViewHolderHistoryThirdParty viewHolderHistoryThirdParty;

    public ViewHolderTransactionThirdParty(ViewGroup parentView, AuthUser authUser)
    {
        super(LayoutInflater.from(parentView.getContext())
                        .inflate(2130903443, parentView, false)
        );

        viewHolderHistoryThirdParty = new ViewHolderHistoryThirdParty(itemView, authUser);
    }

    @Override public final void bindData(Transaction transaction, List<Market> markets)
    {
        TransactionThirdParty transactionThirdParty = (TransactionThirdParty) transaction;

        viewHolderHistoryThirdParty.bindData(transactionThirdParty.data, markets);

        TicketGroup ticketGroup = null;
        // Only the first of several ticket groups is shown, paired with that group's own event; a
        // null or empty list hides the section through bindTicketGroup(null, null).
        if (!Lists.isNullOrEmpty(transactionThirdParty.data.ticketGroups)) {
            ticketGroup = transactionThirdParty.data.ticketGroups.get(0);
            // If the first group's event is null, the section is hidden as well, even though a
            // group exists.
            bindTicketGroup(ticketGroup, ticketGroup.event);
        } else {
            bindTicketGroup(null, null);
        }
    }
}
