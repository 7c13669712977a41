/*
 * View action storing one return policy and applying it to the summary view through
 * setSwapsReturnPolicy each time it is invoked.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView
import com.galrotro.domain.common.model.listings.ReturnPolicy

// ------ Swap Return Policy
class SetSwapsReturnPolicyAction(private val swapsReturnPolicy: ReturnPolicy) : Function1<CheckoutSummaryUIView, Unit> {
    override fun invoke(view: CheckoutSummaryUIView) {
        view.setSwapsReturnPolicy(swapsReturnPolicy)
    }
}
