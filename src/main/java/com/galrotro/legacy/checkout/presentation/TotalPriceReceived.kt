/*
 * Saves the total on the interactor, then shows free-ticket text when it is zero, else the amount.
 */
package com.galrotro.legacy.checkout.presentation

import java.math.BigDecimal

internal class TotalPriceReceived(val presenter: CheckoutSummaryPresenterImpl) : (BigDecimal) -> Unit {
    override fun invoke(totalPrice: BigDecimal) {
        presenter.checkoutInteractor.totalPrice = totalPrice

        // compareTo ignores scale, so a total of 0.00 also counts as zero, which equals would not
        // do.
        if (totalPrice.compareTo(BigDecimal.ZERO) == 0) {
            presenter.sendToView(FreeTicketTextAction)
        } else {
            presenter.sendToView(TotalPriceAction(totalPrice))
        }
    }
}
