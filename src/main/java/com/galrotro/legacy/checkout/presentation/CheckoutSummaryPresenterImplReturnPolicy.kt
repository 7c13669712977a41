package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.api.model.checkout.PurchaseProduct

private object CheckoutSummaryPresenterImplReturnPolicy : Function1<PurchaseApiResponse, PurchaseProduct.ReturnPolicy> {
  /**
   * A missing purchase, product or policy falls back to DontShow.
   */
  override fun invoke(it: PurchaseApiResponse) =
    it.purchase?.product?.returnPolicy ?: PurchaseProduct.ReturnPolicy.DontShow
}
