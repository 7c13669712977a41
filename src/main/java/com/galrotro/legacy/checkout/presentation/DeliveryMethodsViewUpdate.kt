/*
 * Wraps each delivery-method list in a DeliveryMethodsViewAction and sends it through the
 * presenter.
 */
package com.galrotro.legacy.checkout.presentation

internal class DeliveryMethodsViewUpdate(private val impl: CheckoutSummaryPresenterImpl) :
  (List<*>) -> Unit {
  override fun invoke(p1: List<*>) {
    impl.sendToView(DeliveryMethodsViewAction(p1))
  }
}
