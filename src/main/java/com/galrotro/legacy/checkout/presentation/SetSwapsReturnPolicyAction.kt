/*
 * View action that passes a captured ReturnPolicy to the view's setSwapsReturnPolicy when invoked.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.domain.common.model.listings.ReturnPolicy

internal class SetSwapsReturnPolicyAction(val policy: ReturnPolicy) : (CheckoutSummaryUIView) -> Unit {
    override fun invoke(view: CheckoutSummaryUIView) {
        view.setSwapsReturnPolicy(policy)
    }
}
