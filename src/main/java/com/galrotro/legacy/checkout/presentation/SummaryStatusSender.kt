/*
 * Wraps each received request state in a SummaryStatusViewUpdate and passes it to the presenter's
 * sendToView.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.request.RequestState

internal class SummaryStatusSender(private val presenter: CheckoutSummaryPresenterImpl) : (RequestState) -> Unit {
  override fun invoke(p1: RequestState) {
    presenter.sendToView(SummaryStatusViewUpdate(presenter, p1))
  }
}
