/*
 * View action that passes a captured Google Pay availability flag to the view.
 */
package com.galrotro.legacy.checkout.presentation

internal class SetGooglePayAvailableAction(val available: Boolean) : (CheckoutSummaryUIView) -> Unit {
    override fun invoke(view: CheckoutSummaryUIView) {
        view.setGooglePayAvailable(available)
    }
}
