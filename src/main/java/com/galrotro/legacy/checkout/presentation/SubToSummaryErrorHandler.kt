/*
 * On any throwable, sends a SubToSummaryErrorUpdate through the presenter; the throwable is not
 * inspected.
 */
package com.galrotro.legacy.checkout.presentation

internal class SubToSummaryErrorHandler(private val impl: CheckoutSummaryPresenterImpl) :
  (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {
    impl.sendToView(SubToSummaryErrorUpdate(impl))
  }
}
