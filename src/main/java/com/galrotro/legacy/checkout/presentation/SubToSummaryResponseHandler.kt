/*
 * On each summary response, sends a SubToSummarySuccessUpdate through the presenter; the response
 * content itself is not used.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseSummaryResponse

internal class SubToSummaryResponseHandler(private val impl: CheckoutSummaryPresenterImpl) :
  (PurchaseSummaryResponse) -> Unit {
  override fun invoke(p1: PurchaseSummaryResponse) {
    impl.sendToView(SubToSummarySuccessUpdate(impl))
  }
}
