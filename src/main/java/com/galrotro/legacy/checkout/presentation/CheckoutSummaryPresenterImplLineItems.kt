/*
 * Returns the purchase's line items, or an empty list when the purchase or items are absent.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseApiResponse

private object CheckoutSummaryPresenterImplLineItems : Function1<PurchaseApiResponse, List<*>> {
  override fun invoke(it: PurchaseApiResponse) =
    it.purchase?.lineItems ?: emptyList()
}
