package com.galrotro.android.rx.paginator

import com.galrotro.android.dayofevent.history.TransactionsFragment
import rx.functions.Action0

// Refreshes the transactions when the list is empty, otherwise loads the next page
internal class TransactionsLoadMoreAction(
    private val fragment: TransactionsFragment
) : Action0 {
    override fun call() {
        val adapterTransactions = fragment.adapterTransactions
        // An empty adapter means nothing has loaded yet, so a full refresh runs instead of a
        // next-page request.
        if (adapterTransactions.getItemCountInternal() == 0) {
            fragment.onRefresh()
        } else {
            fragment.transactionsController.loadMore()
        }
    }
}
