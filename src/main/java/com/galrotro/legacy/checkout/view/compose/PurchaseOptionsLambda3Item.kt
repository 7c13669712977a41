/*
 * Singleton function that sets any checkout button view it receives to a total price of 100.
 */
package com.galrotro.legacy.checkout.view.compose

import com.galrotro.legacy.checkout.view.CheckoutButtonView
import java.math.BigDecimal

internal object PurchaseOptionsLambda3Item : (CheckoutButtonView) -> Unit {
    override fun invoke(checkoutButton: CheckoutButtonView) {
        checkoutButton.setTotalPrice(BigDecimal.valueOf(100))
    }
}
