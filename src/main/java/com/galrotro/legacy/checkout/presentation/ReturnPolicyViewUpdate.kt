package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseProduct

internal class ReturnPolicyViewUpdate(private val impl: CheckoutSummaryPresenterImpl) :
  (PurchaseProduct.ReturnPolicy) -> Unit {
  override fun invoke(p1: PurchaseProduct.ReturnPolicy) {
    // Wraps the policy in a view action that is delivered through the presenter.
    impl.sendToView(ReturnPolicyViewAction(p1))
  }
}
