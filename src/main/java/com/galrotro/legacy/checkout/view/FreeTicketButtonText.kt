/*
 * Sets the checkout button's label to the get-ticket string by pushing it through the button's
 * text relay.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.legacy.checkout.R

internal object FreeTicketButtonText : (CheckoutButtonView) -> Unit {
    override fun invoke(checkoutButtonView: CheckoutButtonView) {
        checkoutButtonView.buttonTextRelay.accept(checkoutButtonView.resources.getString(R.string.button_checkout_get_ticket));
    }
}
