/*
 * Reads the market-specific Google Pay flag as a non-null Boolean; a missing flag or missing
 * market fields throw here.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseApiResponse

private object CheckoutSummaryPresenterImplGooglePayAvailableValue :
  Function1<PurchaseApiResponse, Boolean> {
  override fun invoke(it: PurchaseApiResponse) =
    it.marketSpecificFields?.supportsGooglePay!!
}
