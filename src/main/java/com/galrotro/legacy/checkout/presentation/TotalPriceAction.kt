/*
 * View action that shows a captured total price on the checkout button when invoked.
 */
package com.galrotro.legacy.checkout.presentation

import java.math.BigDecimal

internal class TotalPriceAction(val totalPrice: @JvmSuppressWildcards BigDecimal) : (CheckoutSummaryUIView) -> Unit {
    override fun invoke(view: CheckoutSummaryUIView) {
        view.setTotalPriceOnCheckoutButton(totalPrice)
    }
}
