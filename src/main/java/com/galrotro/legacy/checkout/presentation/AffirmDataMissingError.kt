/*
 * Error callback that discards the throwable and logs a fixed message with the presenter's logger.
 */
package com.galrotro.legacy.checkout.presentation

internal class AffirmDataMissingError(val presenter: CheckoutSummaryPresenterImpl) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.logger.e(CheckoutSummaryPresenterImpl.TAG, "Affirm data was not present for this event")
    }
}
