/*
 * Maps any throwable to an empty Flowable, which completes without emitting a summary; the
 * throwable itself is ignored.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseSummaryResponse
import io.reactivex.Flowable

internal object SubToSummaryEmptyFlowable : (Throwable) -> Flowable<PurchaseSummaryResponse> {
  override fun invoke(p1: Throwable): Flowable<PurchaseSummaryResponse> {
    return Flowable.empty()
  }

}
