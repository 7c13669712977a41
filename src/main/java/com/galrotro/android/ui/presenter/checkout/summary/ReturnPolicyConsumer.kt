/*
 * Wraps each emitted return policy in a SetSwapsReturnPolicyAction and sends it to the view
 * through the presenter.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.domain.common.model.listings.ReturnPolicy
import io.reactivex.functions.Consumer

/**
 * Consumes return policy
 */
class ReturnPolicyConsumer(
    private val presenter: CheckoutSummaryPresenterImpl
) : Consumer<ReturnPolicy> {
    override fun accept(returnPolicy: ReturnPolicy) {
        presenter.sendToView(SetSwapsReturnPolicyAction(returnPolicy))
    }
}
