/*
 * Row for a user ticket ingestion: it sums the ticket counts over all of the ingestion's ticket
 * groups and shows the first group in the base section. It then hands the ingestion and that total
 * to a history holder.
 */
package com.galrotro.android.adapters.viewholders.transactions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.adapters.viewholders.history.ViewHolderHistoryUserIngestion;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.api.model.tickets.ingestions.TicketIngestion;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionUserIngestion;
import com.galrotro.java.util.Lists;

import java.util.List;

public final class ViewHolderTransactionUserIngestion extends ViewHolderTransaction
{
    private final ViewHolderHistoryUserIngestion viewHolderHistoryUserIngestion;

    public ViewHolderTransactionUserIngestion(ViewGroup parentView, AuthUser authUser)
    {
        super(LayoutInflater.from(parentView.getContext())
                        .inflate(2130903445, parentView, false)
        );

        viewHolderHistoryUserIngestion = new ViewHolderHistoryUserIngestion(itemView, authUser);
    }

    @Override public final void bindData(Transaction transaction, List<Market> markets)
    {
        TicketIngestion userIngestion = ((TransactionUserIngestion) transaction).data;

        // Example: groups holding 2 tickets, a null ticket list and 3 tickets give 5. Null or
        // empty lists add nothing, and no groups at all leaves 0.
        int ticketCount = 0;

        if (!Lists.isNullOrEmpty(userIngestion.ticketGroups)) {
            for (TicketGroup ticketGroup : userIngestion.ticketGroups) {
                if (!Lists.isNullOrEmpty(ticketGroup.tickets)) {
                    ticketCount += ticketGroup.tickets.size();
                }
            }

            // Only the first group is displayed, with its own event, even though the count covers
            // every group.
            TicketGroup ticketGroup = userIngestion.ticketGroups.get(0);
            bindTicketGroup(ticketGroup, ticketGroup.event);
        } else {
            bindTicketGroup(null, null);
        }

        // Runs after the loop so the history holder receives the final total, including 0 when
        // there are no groups.
        viewHolderHistoryUserIngestion.bindData(userIngestion, ticketCount);
    }
}
