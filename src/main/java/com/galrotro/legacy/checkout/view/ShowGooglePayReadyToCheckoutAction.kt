/*
 * Only sets the checkout button to visible, like the other show actions.
 */
package com.galrotro.legacy.checkout.view

import android.view.View

internal object ShowGooglePayReadyToCheckoutAction : (CheckoutButtonView) -> Unit {
    override fun invoke(view: CheckoutButtonView) {
        view.visibility = View.VISIBLE
    }
}
