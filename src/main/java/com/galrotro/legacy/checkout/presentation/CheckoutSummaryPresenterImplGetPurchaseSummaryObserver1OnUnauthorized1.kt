/*
 * Stateless action that asks the given view to handle an unauthorized response.
 */
package com.galrotro.legacy.checkout.presentation

internal object CheckoutSummaryPresenterImplGetPurchaseSummaryObserver1OnUnauthorized1 : (CheckoutSummaryUIView) -> Unit {
    override fun invoke(view: CheckoutSummaryUIView): Unit = view.handleUnauthorized()
}
