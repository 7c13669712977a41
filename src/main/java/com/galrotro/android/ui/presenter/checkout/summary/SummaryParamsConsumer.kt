/*
 * Side effect run for each built set of params on the checkout scheduler: emits IN_FLIGHT and
 * hands it to the view from the main scheduler.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.checkout.PurchaseRequestParams
import com.galrotro.api.model.request.RequestState
import io.reactivex.Observable
import io.reactivex.functions.Consumer

internal class SummaryParamsConsumer(
    val owner: CheckoutSummaryPresenterImpl,
) : Consumer<PurchaseRequestParams> {

    override fun accept(purchaseRequest: PurchaseRequestParams) {
        // The params are not read; the one-item Observable only moves the state onto the main
        // scheduler before it reaches the view.
        Observable.just(RequestState.IN_FLIGHT)
            .observeOn(owner.rxSchedulerFactory2.main())
            .subscribe(SummaryStatusConsumer(this))
    }
}
