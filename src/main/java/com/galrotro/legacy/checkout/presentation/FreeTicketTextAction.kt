/*
 * Stateless view action that puts free-ticket text on the checkout button.
 */
package com.galrotro.legacy.checkout.presentation

internal object FreeTicketTextAction : (CheckoutSummaryUIView) -> Unit {
    override fun invoke(view: CheckoutSummaryUIView) {
        view.setFreeTicketTextOnCheckoutButton()
    }
}
