/*
 * Makes the checkout button visible and changes no other button state.
 */
package com.galrotro.legacy.checkout.view

import android.view.View

internal object ShowCheckoutButtonWithOrGooglePayAction : (CheckoutButtonView) -> Unit {
    override fun invoke(view: CheckoutButtonView) {
        view.visibility = View.VISIBLE
    }
}
