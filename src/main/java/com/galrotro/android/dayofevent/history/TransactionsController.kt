package com.galrotro.android.dayofevent.history

import com.galrotro.android.contract.Paginator
import com.galrotro.android.rx.paginator.RxGalroTroPaginator2
import com.galrotro.api.model.transactions.TransactionsGalroTroResponse
import io.reactivex.disposables.CompositeDisposable

interface TransactionsController : Paginator {
    /**
     * Content, request state and errors of the loaded pages.
     */
    val transactionsHolder: RxGalroTroPaginator2.PaginatedHolder<TransactionsGalroTroResponse>

    /**
     * The controller's own subscriptions; disposed by the screen that owns the controller.
     */
    val compositeDisposable: CompositeDisposable

    companion object {
        /**
         * Page size sent with every transactions request.
         */
        const val TRANSACTIONS_PER_PAGE = 10
    }
}
