/*
 * Stateless action that tells the given view to show the summary network error.
 */
package com.galrotro.legacy.checkout.presentation

internal object CheckoutSummaryPresenterImplGetPurchaseSummaryObserver1OnHttpError1 : (CheckoutSummaryUIView) -> Unit {
    override fun invoke(view: CheckoutSummaryUIView): Unit = view.showSummaryNetworkError()
}
