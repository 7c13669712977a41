/*
 * Wraps received splits in a SetSplitsAction and sends them to the view unchanged, nulls included.
 */
package com.galrotro.legacy.checkout.presentation

internal class SplitsReceived(val presenter: CheckoutSummaryPresenterImpl) : (List<@JvmSuppressWildcards Int?>) -> Unit {
    override fun invoke(splits: List<@JvmSuppressWildcards Int?>) {
        val action = SetSplitsAction(splits)
        presenter.sendToView(action)
    }
}
