/*
 * View action that carries a total price and shows it on the checkout button; TotalPriceConsumer
 * sends it for nonzero totals.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView
import java.math.BigDecimal

class ShowTotalPriceAction(private val totalPrice: BigDecimal) : Function1<CheckoutSummaryUIView, Unit> {
    override fun invoke(view: CheckoutSummaryUIView) {
        view.setTotalPriceOnCheckoutButton(totalPrice)
    }
}
