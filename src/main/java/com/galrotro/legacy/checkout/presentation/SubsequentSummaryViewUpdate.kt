/*
 * Stores PENDING in the presenter's summary status first, then has the given view resync its
 * loading state.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.request.RequestState

internal class SubsequentSummaryViewUpdate(private val presenter: CheckoutSummaryPresenterImpl) : (CheckoutSummaryUIView) -> Unit {
  override fun invoke(p1: CheckoutSummaryUIView) {
    presenter.summaryRequestStatus.accept(RequestState.PENDING)
    p1.syncLoadingState()
  }
}
