/*
 * Wraps the purchase's payment method in an Option, giving None whenever the purchase or its
 * payment method is null.
 */
package com.galrotro.legacy.checkout.presentation

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.api.model.checkout.PurchasePayment

private object CheckoutSummaryPresenterImplPurchasePayment : Function1<PurchaseApiResponse, Option<PurchasePayment>> {
  override fun invoke(it: PurchaseApiResponse) =
    it.purchase?.paymentMethod?.toOption() ?: None
}
