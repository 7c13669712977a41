/*
 * Reports whether the response carries a Google Pay support flag at all, whatever its value.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseApiResponse

private object CheckoutSummaryPresenterImplGooglePayAvailableCheck :
  Function1<PurchaseApiResponse, Boolean> {
  override fun invoke(it: PurchaseApiResponse) =
    it.marketSpecificFields?.supportsGooglePay != null
}
