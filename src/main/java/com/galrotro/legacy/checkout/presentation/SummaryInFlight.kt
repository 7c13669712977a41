/*
 * In the summary flow this runs in doOnNext on the api scheduler, so it moves to the main
 * scheduler through a one-item Observable before SummaryStatusSender stores IN_FLIGHT.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.request.RequestState
import com.galrotro.legacy.checkout.presentation.purchase.PurchaseRequestParams
import io.reactivex.Observable

/**
 * Marks the summary request as in flight on the main thread.
 */
internal class SummaryInFlight(private val presenter: CheckoutSummaryPresenterImpl) : (PurchaseRequestParams) -> Unit {
  override fun invoke(p1: PurchaseRequestParams) {
    Observable
      .just(RequestState.IN_FLIGHT)
      .observeOn(presenter.rxSchedulerFactory2.main())
      .subscribe(SummaryStatusSender(presenter))
  }
}
