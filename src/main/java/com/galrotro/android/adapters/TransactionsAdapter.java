/*
 * Paginated adapter that lists transactions with a view holder for each transaction type,
 * implementing the superclass's Internal hooks. getItemViewTypeInternal maps the transaction's
 * type to a number from 3 to 8, and uses 2 for a null type or any type not listed.
 * onCreateViewHolderInternal builds the matching holder, and any other number gets the default
 * holder. Binding is the same for every type: the transaction and the market list go to the common
 * ViewHolderTransaction bindData.
 */
package com.galrotro.android.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galrotro.android.adapters.viewholders.transactions.ViewHolderTransaction;
import com.galrotro.android.adapters.viewholders.transactions.ViewHolderTransactionDefault;
import com.galrotro.android.adapters.viewholders.transactions.ViewHolderTransactionListing;
import com.galrotro.android.adapters.viewholders.transactions.ViewHolderTransactionPurchase;
import com.galrotro.android.adapters.viewholders.transactions.ViewHolderTransactionSale;
import com.galrotro.android.adapters.viewholders.transactions.ViewHolderTransactionThirdParty;
import com.galrotro.android.adapters.viewholders.transactions.ViewHolderTransactionTransfer;
import com.galrotro.android.adapters.viewholders.transactions.ViewHolderTransactionUserIngestion;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.transactions.Transaction;

import java.util.ArrayList;
import java.util.List;

public final class TransactionsAdapter extends com.galrotro.android.adapters.PaginatedAdapter {
    /**
     * Public list that callers fill; rows come from it by position.
     */
    public List<Transaction> transactions;
    public AuthUser authUser;
    public List<Market> markets;

    public TransactionsAdapter() {
        transactions = new ArrayList<>();
    }

    @Override
    public final int getItemViewTypeInternal(int position) {
        Transaction transaction = transactions.get(position);

        // 2 is kept for a null type and for any enum constant not listed below.
        int viewType = 2;

        // The null check is needed because switching on a null enum throws NullPointerException.
        if (transaction.type != null) {
            switch (transaction.type) {
                case PURCHASE: {
                    viewType = 3;
                    break;
                }

                case TRANSFER: {
                    viewType = 4;
                    break;
                }

                case SALE: {
                    viewType = 5;
                    break;
                }

                case LISTING: {
                    viewType = 6;
                    break;
                }

                case USER_INGESTION: {
                    viewType = 7;
                    break;
                }

                case THIRD_PARTY_FULFILLMENT: {
                    viewType = 8;
                    break;
                }
            }
        }

        return viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolderInternal(ViewGroup parent, int viewType) {
        // Each case hands the holder authUser as it is now; later changes do not reach holders
        // already made.
        ViewHolderTransaction transactionViewHolder = null;

        switch (viewType) {
            case 3: {
                transactionViewHolder = new ViewHolderTransactionPurchase(parent, authUser);
                break;
            }

            case 4: {
                transactionViewHolder = new ViewHolderTransactionTransfer(parent, authUser);
                break;
            }

            case 5: {
                transactionViewHolder = new ViewHolderTransactionSale(parent, authUser);
                break;
            }

            case 6: {
                transactionViewHolder = new ViewHolderTransactionListing(parent, authUser);
                break;
            }

            case 7: {
                transactionViewHolder = new ViewHolderTransactionUserIngestion(parent, authUser);
                break;
            }

            case 8: {
                transactionViewHolder = new ViewHolderTransactionThirdParty(parent, authUser);
                break;
            }

            default:
                // The default holder is built without authUser.
                transactionViewHolder = new ViewHolderTransactionDefault(parent);
                break;
        }

        return transactionViewHolder;
    }

    @Override
    public final void onBindViewHolderInternal(RecyclerView.ViewHolder holder, int position) {
        Transaction transaction = this.transactions.get(position);
        // Every holder built above is a ViewHolderTransaction, so one cast and one bindData call
        // cover all types.
        ViewHolderTransaction transactionViewHolder = (ViewHolderTransaction) holder;
        transactionViewHolder.bindData(transaction, this.markets);
    }

    @Override
    public final int getSpanCountForPosition(int position, int spanCount) {
        // Every row takes the full span count it is given, so each transaction spans the whole
        // grid row.
        return spanCount;
    }

    @Override
    public final int getItemCountInternal() {
        return this.transactions.size();
    }
}
