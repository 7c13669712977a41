/*
 * View action that passes market info plus the interactor's initial event, which is read from the
 * presenter when invoked rather than when created.
 */
package com.galrotro.legacy.checkout.presentation

internal class SetMarketInfoAction(val marketInfo: MarketInfo, val presenter: CheckoutSummaryPresenterImpl) : (CheckoutSummaryUIView) -> Unit {
    override fun invoke(view: CheckoutSummaryUIView) {
        view.setMarketInfo(marketInfo, presenter.checkoutInteractor.initialData.event)
    }
}
