/*
 * Row for a sale: the TransactionSale data goes to a history-sale holder on the same item view.
 * Its ticket group and event then go to the base section, which hides itself if either one is
 * null.
 */
package com.galrotro.android.adapters.viewholders.transactions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.adapters.viewholders.history.ViewHolderHistorySale;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.sales.Sale;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionSale;

import java.util.List;

public final class ViewHolderTransactionSale extends ViewHolderTransaction
{
    private final ViewHolderHistorySale viewHolderHistorySale;

    public ViewHolderTransactionSale(ViewGroup parentView, AuthUser authUser)
    {
        super(LayoutInflater.from(parentView.getContext())
                        .inflate(2130903442, parentView, false)
        );

        viewHolderHistorySale = new ViewHolderHistorySale(itemView, authUser);
    }

    @Override public final void bindData(Transaction transaction, List<Market> markets)
    {
        // Unchecked cast: any other Transaction subtype throws ClassCastException here, and
        // markets is not used by this row.
        Sale sale = ((TransactionSale) transaction).data;
        viewHolderHistorySale.bindData(sale);
        bindTicketGroup(sale.ticketGroup, sale.event);
    }
}
