/*
 * Applies a total price to a checkout button, fixed when this lambda is built.
 */
package com.galrotro.legacy.checkout.view

import java.math.BigDecimal

internal class TotalPriceOnCheckoutButton(private val totalPrice: BigDecimal) : (CheckoutButtonView) -> Unit {
    override fun invoke(checkoutButtonView: CheckoutButtonView) {
        checkoutButtonView.setTotalPrice(totalPrice)
    }
}
