/*
 * Stores each total price on the checkout interactor, then shows either free-ticket text or the
 * price on the checkout button.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import io.reactivex.functions.Consumer
import java.math.BigDecimal

/**
 * Consumes total price
 */
class TotalPriceConsumer(
    private val presenter: CheckoutSummaryPresenterImpl
) : Consumer<BigDecimal> {
    override fun accept(totalPrice: BigDecimal) {
        presenter.checkoutInteractor.totalPrice = totalPrice

        // update view
        if (totalPrice.compareTo(BigDecimal.ZERO) == 0) {
            // compareTo ignores scale, so 0.00 counts as zero here, whereas equals with
            // BigDecimal.ZERO would not.
            presenter.sendToView(ShowFreeTicketTextAction)
        } else {
            presenter.sendToView(ShowTotalPriceAction(totalPrice))
        }
    }
}
