/*
 * Ignores its Unit input and gives the presenter's sendToView a view update that marks the summary
 * as pending.
 */
package com.galrotro.legacy.checkout.presentation

internal class SubsequentSummaryRequest(private val presenter: CheckoutSummaryPresenterImpl) : (Unit) -> Unit {
  override fun invoke(p1: Unit) {
    presenter.sendToView(SubsequentSummaryViewUpdate(presenter))
  }
}
