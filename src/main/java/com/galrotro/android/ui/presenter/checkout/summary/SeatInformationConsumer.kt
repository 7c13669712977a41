/*
 * Receives a pair of one seat option and a list of seat options and forwards it unchanged to the
 * view as a SetSeatInformationAction.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.PurchaseProduct
import io.reactivex.functions.Consumer

/**
 * Consumes seat information
 */
class SeatInformationConsumer(
    private val presenter: CheckoutSummaryPresenterImpl
) : Consumer<Pair<PurchaseProduct.SeatOption, List<PurchaseProduct.SeatOption>>> {
    override fun accept(pair: Pair<PurchaseProduct.SeatOption, List<PurchaseProduct.SeatOption>>) {
        presenter.sendToView(SetSeatInformationAction(pair))
    }
}
