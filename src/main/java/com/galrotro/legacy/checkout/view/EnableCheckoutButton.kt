/*
 * A checkout button action that sets the given button view to enabled.
 */
package com.galrotro.legacy.checkout.view

internal object EnableCheckoutButton : (CheckoutButtonView) -> Unit {
    override fun invoke(view: CheckoutButtonView) {
        view.isEnabled = true
    }
}
