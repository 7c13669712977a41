/*
 * Stateless view action that asks the checkout summary view to refresh its purchase summary.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView

object RefreshPurchaseSummaryAction : Function1<CheckoutSummaryUIView, Unit> {
    override fun invoke(view: CheckoutSummaryUIView) {
        view.refreshPurchaseSummary()
    }
}
