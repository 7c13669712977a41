package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseDelivery

internal class DeliveryMethodsViewAction(private val list: List<*>) : (CheckoutSummaryUIView) -> Unit {
  override fun invoke(p1: CheckoutSummaryUIView) {
    // Elements that are not delivery methods are dropped.
    p1.setDeliveryMethods(list.filterIsInstance<PurchaseDelivery>().toMutableList())
  }
}
