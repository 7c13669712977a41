/*
 * Wraps each return policy in a SetSwapsReturnPolicyAction and sends it through the presenter's
 * sendToView.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.domain.common.model.listings.ReturnPolicy

internal class ReturnPolicyViewUpdate(private val impl: CheckoutSummaryPresenterImpl) :
  (ReturnPolicy) -> Unit {
  override fun invoke(p1: ReturnPolicy) {
    impl.sendToView(SetSwapsReturnPolicyAction(p1))
  }
}
