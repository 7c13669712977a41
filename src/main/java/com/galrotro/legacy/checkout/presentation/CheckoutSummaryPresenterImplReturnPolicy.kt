package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseApiResponse

private object CheckoutSummaryPresenterImplReturnPolicy : Function1<PurchaseApiResponse, PurchaseApiResponse.Content.ReturnPolicy> {
  /**
   * Missing content or policy falls back to DontShow.
   */
  override fun invoke(it: PurchaseApiResponse) =
    it.data?.returnPolicy ?: PurchaseApiResponse.Content.ReturnPolicy.DontShow
}
