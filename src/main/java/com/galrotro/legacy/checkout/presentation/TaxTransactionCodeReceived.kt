/*
 * Stores the tax transaction code on the interactor, turning an empty Option into null, and sends
 * nothing to the view.
 */
package com.galrotro.legacy.checkout.presentation

import arrow.core.Option

internal class TaxTransactionCodeReceived(val presenter: CheckoutSummaryPresenterImpl) : (Option<@JvmSuppressWildcards String?>) -> Unit {
    override fun invoke(taxTransactionCode: Option<@JvmSuppressWildcards String?>) {
        presenter.checkoutInteractor.taxTransactionCode = taxTransactionCode.orNull()
    }
}
