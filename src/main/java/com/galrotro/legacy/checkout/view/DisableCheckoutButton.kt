/*
 * A checkout button action that sets the given button view to disabled.
 */
package com.galrotro.legacy.checkout.view

internal object DisableCheckoutButton : (CheckoutButtonView) -> Unit {
    override fun invoke(view: CheckoutButtonView) {
        view.isEnabled = false
    }
}
