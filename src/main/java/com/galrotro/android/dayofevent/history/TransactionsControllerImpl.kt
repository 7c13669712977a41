/*
 * Loads the user's transaction history one page at a time through a paginator built with the api
 * and main schedulers, which writes its results into transactionsHolder. Each page request waits
 * for the first network status emission, then asks the API for TRANSACTIONS_PER_PAGE items of the
 * current page. A subscription to auth user updates clears the loaded pages when a later, defined
 * user arrives. loadMore, reload and hasContent delegate straight to the paginator.
 */
package com.galrotro.android.dayofevent.history

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.rx.paginator.RxGalroTroPaginator2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.transactions.data.api.TransactionsApi
import com.galrotro.api.model.transactions.TransactionsGalroTroResponse
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.rx2.rxSingle

class TransactionsControllerImpl(
    authController: AuthController,
    private val networkStatusService: NetworkStatusService,
    private val rxSchedulerFactory2: RxSchedulerFactory2,
    private val transactionsApi: TransactionsApi
) : TransactionsController {

    override val transactionsHolder = RxGalroTroPaginator2.PaginatedHolder<TransactionsGalroTroResponse>()

    private val paginator = RxGalroTroPaginator2(
        transactionsHolder,
        rxSchedulerFactory2.api(),
        rxSchedulerFactory2.main(),
        { currentPage ->
            networkStatusService.statusUpdates()
                .firstOrError()
                .flatMap {
                    // rxSingle turns the suspending API call into an Rx Single; the status value
                    // itself is ignored, and only its arrival lets the request start.
                    rxSingle {
                        transactionsApi.getTransactions(
                            TransactionsController.TRANSACTIONS_PER_PAGE,
                            currentPage,
                            null
                        )
                    }
                }
        },
        { responses ->
            Single.create<TransactionsGalroTroResponse> { emitter ->
                if (responses.size != 1) {
                    // Any count other than exactly one, zero included, fails the Single; for
                    // example, two responses produce an error instead of being merged.
                    emitter.onError(IllegalStateException("What"))
                } else {
                    emitter.onSuccess(responses[0])
                }
            }
        },
    )

    // Clears loaded pages whenever the access token changes after the initial emission
    override val compositeDisposable = CompositeDisposable(
        authController.authUserUpdates()
            .subscribeOn(rxSchedulerFactory2.api())
            .skip(1)
            .filter { it.isDefined() }
            .subscribe {
                // There is no observeOn before subscribe, so this runs on the api scheduler; pages
                // are only cleared here and no reload is started, and updates filtered out as
                // undefined leave the pages in place.
                paginator.clear()
            }
    )

    override fun loadMore() {
        paginator.loadMore()
    }

    override fun reload() {
        paginator.reload()
    }

    override fun hasContent(): Boolean = paginator.hasContent()
}
