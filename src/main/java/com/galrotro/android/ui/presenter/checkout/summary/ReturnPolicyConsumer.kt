package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.PurchaseProduct
import io.reactivex.functions.Consumer

/**
 * Consumes return policy
 */
class ReturnPolicyConsumer(
    private val presenter: CheckoutSummaryPresenterImpl
) : Consumer<PurchaseProduct.ReturnPolicy> {
    /**
     * Each policy received is sent to the view as a new action.
     */
    override fun accept(returnPolicy: PurchaseProduct.ReturnPolicy) {
        presenter.sendToView(SetSwapsReturnPolicyAction(returnPolicy))
    }
}
