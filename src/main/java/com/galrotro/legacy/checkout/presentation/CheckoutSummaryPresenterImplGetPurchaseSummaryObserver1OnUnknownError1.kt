/*
 * Stateless action that tells the given view to show the summary unknown-error state.
 */
package com.galrotro.legacy.checkout.presentation

internal object CheckoutSummaryPresenterImplGetPurchaseSummaryObserver1OnUnknownError1 : (CheckoutSummaryUIView) -> Unit {
    override fun invoke(view: CheckoutSummaryUIView): Unit = view.showSummaryUnknownError()
}
