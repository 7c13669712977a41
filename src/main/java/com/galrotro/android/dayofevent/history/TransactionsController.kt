package com.galrotro.android.dayofevent.history

import com.galrotro.android.contract.Paginator

interface TransactionsController : Paginator {
    companion object {
        /**
         * Page size sent with every transactions request.
         */
        const val TRANSACTIONS_PER_PAGE = 10
    }
}
