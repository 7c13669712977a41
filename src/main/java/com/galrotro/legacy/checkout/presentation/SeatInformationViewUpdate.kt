/*
 * Wraps each selected-seat and seat-options pair in a SeatInformationViewAction for the presenter.
 */
package com.galrotro.legacy.checkout.presentation

internal class SeatInformationViewUpdate(private val impl: CheckoutSummaryPresenterImpl) :
  (Pair<*, *>) -> Unit {
  override fun invoke(p1: Pair<*, *>) {
    impl.sendToView(SeatInformationViewAction(p1))
  }
}
