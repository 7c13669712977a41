/*
 * Switches a checkout button into its loading look: first it pushes the shared loading text
 * through the button's relay, then it turns on the loading flag.
 */
package com.galrotro.legacy.checkout.view.compose

import com.galrotro.legacy.checkout.view.CheckoutButtonView
import com.galrotro.legacy.checkout.view.R

internal object PurchaseOptionsLoadingAction : (CheckoutButtonView) -> Unit {
    override fun invoke(checkoutButton: CheckoutButtonView) {
        val buttonText = checkoutButton.resources.getString(R.string.common_loading)
        checkoutButton.buttonTextRelay.accept(buttonText)
        checkoutButton.setLoading(true)
    }
}
