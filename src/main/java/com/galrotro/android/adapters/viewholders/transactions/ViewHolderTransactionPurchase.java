/*
 * Row for a purchase: it binds the purchase and the markets to a history-purchase holder. A ticket
 * group is taken only from electronic fulfillment data. Both the base ticket-group section and a
 * divider appear only when that group and the purchase's event are both present.
 */
package com.galrotro.android.adapters.viewholders.transactions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.galrotro.android.R;
import com.galrotro.android.adapters.viewholders.history.ViewHolderHistoryPurchase;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.checkout.FulfillmentElectronic;
import com.galrotro.api.model.checkout.Purchase;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionPurchase;

import java.util.List;

public class ViewHolderTransactionPurchase extends ViewHolderTransaction
{
    private final ViewHolderHistoryPurchase viewHolderHistoryPurchase;

    /**
     * Filled by the ButterKnife.bind call in the base constructor, which binds this subclass
     * instance.
     */
    @BindView(R.id.view_divider) View viewDivider;

    public ViewHolderTransactionPurchase(ViewGroup parentView, AuthUser authUser)
    {
        super(LayoutInflater.from(parentView.getContext())
                        .inflate(2130903441, parentView, false)
        );

        viewHolderHistoryPurchase = new ViewHolderHistoryPurchase(itemView, authUser);
    }

    @Override public final void bindData(Transaction transaction, List<Market> markets)
    {
        Purchase purchase = ((TransactionPurchase) transaction).data;
        viewHolderHistoryPurchase.bindData(purchase, markets);

        TicketGroup ticketGroup = null;
        // Any other fulfillment type, or electronic fulfillment with null data, leaves ticketGroup
        // null, so the section is hidden.
        if (purchase.fulfillment instanceof FulfillmentElectronic
                && ((FulfillmentElectronic) purchase.fulfillment).data != null) {
            ticketGroup = ((FulfillmentElectronic) purchase.fulfillment).data.ticketGroup;
        }

        bindTicketGroup(ticketGroup, purchase.event);
        // Uses the same non-null test as bindTicketGroup, so the divider is visible exactly when
        // the ticket-group section is.
        viewDivider.setVisibility(ticketGroup != null && purchase.event != null ? View.VISIBLE : View.GONE);
    }
}
