package com.galrotro.legacy.checkout.presentation

internal class DeliveryMethodsViewAction(private val list: List<*>) : (CheckoutSummaryUIView) -> Unit {
  override fun invoke(p1: CheckoutSummaryUIView) {
    // Only the List type is checked, so elements are assumed to be delivery methods.
    p1.setDeliveryMethods(list as List<CheckoutItem.SelectableItem.CheckoutDeliveryMethod>)
  }
}
