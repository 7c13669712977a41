/*
 * Feeds a paginated RecyclerView list of transactions, with one full-width row per item. The
 * caller fills transactions and sets authUser and markets. Each row's view type comes from the
 * concrete Transaction subtype, onCreateViewHolderInternal maps that type back to a matching
 * holder, and binding hands the holder its transaction together with the current market list.
 * authUser must be set before any row other than a default one is created, because those holders
 * need it.
 */
package com.galrotro.android.dayofevent.history

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransaction
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionDefault
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionListing
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionPurchase
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionSale
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionThirdParty
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionTransfer
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionUserIngestion
import com.galrotro.android.ui.adapter.PaginatedAdapter
import com.galrotro.formatting.number.compose.CurrencyFormatter
import com.galrotro.api.model.transactions.Transaction
import com.galrotro.api.model.transactions.TransactionDefault
import com.galrotro.api.model.transactions.TransactionListing
import com.galrotro.api.model.transactions.TransactionPurchase
import com.galrotro.api.model.transactions.TransactionSale
import com.galrotro.api.model.transactions.TransactionThirdParty
import com.galrotro.api.model.transactions.TransactionTransfer
import com.galrotro.api.model.transactions.TransactionUserIngestion
import com.galrotro.domain.common.model.listings.market.LegacyMarket
import com.galrotro.domain.common.model.user.AuthUser

class TransactionsAdapter(
    val currencyFormatter: CurrencyFormatter
) : PaginatedAdapter<ViewHolderTransaction>() {

    companion object {
        /**
         * Ids must stay distinct, since onCreateViewHolderInternal maps each one back to exactly
         * one holder class; an id not listed there creates a default holder.
         */
        const val VIEW_TYPE_DEFAULT = 3
        const val VIEW_TYPE_PURCHASE = 4
        const val VIEW_TYPE_TRANSFER = 5
        const val VIEW_TYPE_SALE = 6
        const val VIEW_TYPE_LISTING = 7
        const val VIEW_TYPE_USER_INGESTION = 8
        const val VIEW_TYPE_THIRD_PARTY = 9
    }

    /**
     * Read by position only; the adapter never adds to or clears this list, so whatever code
     * changes it is also responsible for notifying the adapter.
     */
    val transactions = ArrayList<Transaction>()

    /**
     * Read only when a non-default holder is created, never at bind time, so changing it later
     * does not affect holders that already exist.
     */
    var authUser: AuthUser? = null

    override fun getItemCountInternal(): Int = transactions.size

    // Each transaction row spans the full width.
    override fun getSpanCountForPosition(position: Int, maxSpanCount: Int): Int = maxSpanCount

    /**
     * When this is null, holders receive an empty list rather than null.
     */
    var markets: List<LegacyMarket>? = null

    override fun getItemViewTypeInternal(position: Int): Int {
        // This when has no else branch, so Transaction must be a sealed type, and a new subtype
        // will not compile until it gets a view type here; for example, a TransactionSale at any
        // position yields 6.
        return when (transactions[position]) {
            is TransactionDefault -> VIEW_TYPE_DEFAULT
            is TransactionThirdParty -> VIEW_TYPE_THIRD_PARTY
            is TransactionTransfer -> VIEW_TYPE_TRANSFER
            is TransactionSale -> VIEW_TYPE_SALE
            is TransactionPurchase -> VIEW_TYPE_PURCHASE
            is TransactionListing -> VIEW_TYPE_LISTING
            is TransactionUserIngestion -> VIEW_TYPE_USER_INGESTION
        }
    }

    /**
     * The cast holds because every branch of onCreateViewHolderInternal returns a
     * ViewHolderTransaction.
     */
    override fun onBindViewHolderInternal(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolderTransaction).bindData(transactions[position], markets ?: emptyList<LegacyMarket>())
    }

    override fun onCreateViewHolderInternal(parent: ViewGroup, viewType: Int): ViewHolderTransaction {
        return when (viewType) {
            VIEW_TYPE_DEFAULT -> ViewHolderTransactionDefault(parent)
            // The third-party, transfer and user-ingestion branches use !!, so a missing authUser
            // throws a NullPointerException with no message, unlike the error() branches.
            VIEW_TYPE_THIRD_PARTY -> ViewHolderTransactionThirdParty(parent, authUser!!)
            VIEW_TYPE_TRANSFER -> ViewHolderTransactionTransfer(parent, authUser!!)
            VIEW_TYPE_SALE -> {
                // error() throws an IllegalStateException carrying this message when authUser is
                // null.
                ViewHolderTransactionSale(
                    parent,
                    authUser ?: error("AuthUser expected to be non-null at this point. Did you call setData() with an AuthUser?"),
                    currencyFormatter
                )
            }
            VIEW_TYPE_PURCHASE -> {
                ViewHolderTransactionPurchase(
                    parent,
                    authUser ?: error("AuthUser expected to be non-null at this point. Did you call setData() with an AuthUser?"),
                    currencyFormatter
                )
            }
            VIEW_TYPE_LISTING -> {
                ViewHolderTransactionListing(
                    parent,
                    authUser ?: error("AuthUser expected to be non-null at this point. Did you call setData() with an AuthUser?"),
                    currencyFormatter
                )
            }
            VIEW_TYPE_USER_INGESTION -> {
                ViewHolderTransactionUserIngestion(parent, authUser!!)
            }
            else -> ViewHolderTransactionDefault(parent)
        }
    }
}
