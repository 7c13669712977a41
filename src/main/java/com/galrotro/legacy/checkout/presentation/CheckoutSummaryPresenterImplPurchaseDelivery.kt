/*
 * Wraps the purchase's delivery method in an Option, giving None whenever the purchase or its
 * delivery method is null.
 */
package com.galrotro.legacy.checkout.presentation

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.api.model.checkout.PurchaseDelivery

private object CheckoutSummaryPresenterImplPurchaseDelivery : Function1<PurchaseApiResponse, Option<PurchaseDelivery>> {
  override fun invoke(it: PurchaseApiResponse) =
    it.purchase?.deliveryMethod?.toOption() ?: None
}
