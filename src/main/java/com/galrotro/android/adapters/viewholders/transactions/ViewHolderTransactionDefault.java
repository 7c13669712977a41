/*
 * Transaction row with no ticket-group section and nothing to bind. The constructor passes false,
 * so the base class never creates the ticket-group holder.
 */
package com.galrotro.android.adapters.viewholders.transactions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.domain.common.model.listings.market.LegacyMarket;
import com.galrotro.api.model.transactions.Transaction;

import java.util.List;

public final class ViewHolderTransactionDefault extends ViewHolderTransaction
{
    public ViewHolderTransactionDefault(ViewGroup parentView)
    {
        super(LayoutInflater.from(parentView.getContext())
                        .inflate(2130903439, parentView, false),
                false
        );
    }

    /**
     * Leaves the row exactly as inflated; it must not call bindTicketGroup, since no ticket-group
     * holder exists here.
     */
    @Override public final void bindData(Transaction transaction, List<LegacyMarket> markets)
    {

    }
}
