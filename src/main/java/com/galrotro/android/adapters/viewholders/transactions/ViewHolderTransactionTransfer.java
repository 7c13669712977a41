/*
 * Row for a transfer: it unpacks the TransactionTransfer data and binds it to a history-transfer
 * holder that shares the item view. It then passes the transfer's ticket group and event to the
 * base section.
 */
package com.galrotro.android.adapters.viewholders.transactions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.adapters.viewholders.history.ViewHolderHistoryTransfer;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionTransfer;
import com.galrotro.api.model.transfers.Transfer;

import java.util.List;

public final class ViewHolderTransactionTransfer extends ViewHolderTransaction
{
    private final ViewHolderHistoryTransfer viewHolderHistoryTransfer;

    public ViewHolderTransactionTransfer(ViewGroup parentView, AuthUser authUser)
    {
        super(LayoutInflater.from(parentView.getContext())
                        .inflate(2130903444, parentView, false)
        );

        viewHolderHistoryTransfer = new ViewHolderHistoryTransfer(itemView, authUser);
    }

    @Override public final void bindData(Transaction transaction, List<Market> markets)
    {
        // Unchecked cast: only transfer transactions may reach this holder, and the markets list
        // is ignored.
        Transfer transfer = ((TransactionTransfer) transaction).data;
        viewHolderHistoryTransfer.bindData(transfer);
        // The section is hidden when the transfer lacks either a ticket group or an event.
        bindTicketGroup(transfer.ticketGroup, transfer.event);
    }
}
