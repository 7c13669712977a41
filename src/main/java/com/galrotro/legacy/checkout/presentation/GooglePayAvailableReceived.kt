/*
 * Forwards a Google Pay availability flag to the view as a SetGooglePayAvailableAction, storing
 * nothing.
 */
package com.galrotro.legacy.checkout.presentation

internal class GooglePayAvailableReceived(val presenter: CheckoutSummaryPresenterImpl) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        val action = SetGooglePayAvailableAction(result)
        presenter.sendToView(action)
    }
}
