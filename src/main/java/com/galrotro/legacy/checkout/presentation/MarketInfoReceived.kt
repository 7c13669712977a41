/*
 * Stores the market name on the interactor first, then sends the market info to the view with the
 * presenter attached.
 */
package com.galrotro.legacy.checkout.presentation

internal class MarketInfoReceived(val presenter: CheckoutSummaryPresenterImpl) : (MarketInfo) -> Unit {
    override fun invoke(result: MarketInfo) {
        presenter.checkoutInteractor.marketName = result.marketName
        val action = SetMarketInfoAction(result, presenter)
        presenter.sendToView(action)
    }
}
