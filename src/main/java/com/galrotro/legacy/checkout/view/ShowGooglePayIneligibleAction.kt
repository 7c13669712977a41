/*
 * Makes the checkout button visible and leaves its other state unchanged.
 */
package com.galrotro.legacy.checkout.view

import android.view.View

internal object ShowGooglePayIneligibleAction : (CheckoutButtonView) -> Unit {
    override fun invoke(view: CheckoutButtonView) {
        view.visibility = View.VISIBLE
    }
}
