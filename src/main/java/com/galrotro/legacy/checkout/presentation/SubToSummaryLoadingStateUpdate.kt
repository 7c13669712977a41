/*
 * A view update whose only effect is syncing the view's loading state.
 */
package com.galrotro.legacy.checkout.presentation

internal object SubToSummaryLoadingStateUpdate : (CheckoutSummaryUIView) -> Unit {
  override fun invoke(p1: CheckoutSummaryUIView) {
    p1.syncLoadingState()
  }

}
