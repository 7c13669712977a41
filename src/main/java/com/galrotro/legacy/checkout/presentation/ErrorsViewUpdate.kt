package com.galrotro.legacy.checkout.presentation

internal class ErrorsViewUpdate(private val impl: CheckoutSummaryPresenterImpl) :
  (List<*>) -> Unit {
  /**
   * The global error fires on every call, even for an empty list.
   */
  override fun invoke(p1: List<*>) {
    // Signal a global checkout error before showing the errors
    impl.checkoutInteractor.globalError.accept(Unit)
    impl.sendToView(ErrorsViewAction(p1))
  }
}
