/*
 * Like SubsequentSummaryViewUpdate but for any given state: it stores the state in the summary
 * status, then has the view resync loading.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.request.RequestState

internal class SummaryStatusViewUpdate(
  private val presenter: CheckoutSummaryPresenterImpl,
  private val state: RequestState
) : (CheckoutSummaryUIView) -> Unit {
  override fun invoke(p1: CheckoutSummaryUIView) {
    presenter.summaryRequestStatus.accept(state)
    p1.syncLoadingState()
  }
}
