/*
 * Stateless view action that asks the view to refresh its purchase summary.
 */
package com.galrotro.legacy.checkout.presentation

internal object RefreshPurchaseSummaryAction : (CheckoutSummaryUIView) -> Unit {
    override fun invoke(view: CheckoutSummaryUIView) {
        view.refreshPurchaseSummary()
    }
}
