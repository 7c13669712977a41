/*
 * Runs the presenter's purchaser summary call for prepared request params, casts each result to
 * PurchaseApiResponse, and wraps it as a Flowable that keeps only the latest item.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.legacy.checkout.presentation.purchase.PurchaseRequestParams
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

internal class PurchaseSummaryFlow(private val presenter: CheckoutSummaryPresenterImpl) : (PurchaseRequestParams) -> Flowable<PurchaseApiResponse> {
  override fun invoke(p1: PurchaseRequestParams): Flowable<PurchaseApiResponse> {
    // The cast throws ClassCastException, which fails the stream, if the result is another type.
    return presenter.purchaser.purchaseSummary(p1).map { it as PurchaseApiResponse }.toFlowable(BackpressureStrategy.LATEST)
  }
}
