/*
 * Receives a Subscription and, ignoring it, sends SubToSummaryDisableTouchUpdate through the
 * presenter.
 */
package com.galrotro.legacy.checkout.presentation

import org.reactivestreams.Subscription

internal class SubToSummarySubscriptionHandler(private val impl: CheckoutSummaryPresenterImpl) :
  (Subscription) -> Unit {
  override fun invoke(p1: Subscription) {
    impl.sendToView(SubToSummaryDisableTouchUpdate)
  }
}
