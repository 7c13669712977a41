package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseProduct

/**
 * Hands the return policy to the view without inspecting or changing it.
 */
internal class SetSwapsReturnPolicyAction(val policy: PurchaseProduct.ReturnPolicy) : (CheckoutSummaryUIView) -> Unit {
    override fun invoke(view: CheckoutSummaryUIView) {
        view.setSwapsReturnPolicy(policy)
    }
}
