/*
 * Returns the purchase product's price types, or an empty list when purchase or product is
 * missing.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseApiResponse

private object CheckoutSummaryPresenterImplPriceTypes : Function1<PurchaseApiResponse, List<*>> {
  override fun invoke(it: PurchaseApiResponse) =
    it.purchase?.product?.priceTypes ?: emptyList()
}
