/*
 * View action that carries a seat-option pair and, when invoked, unpacks it into the view's
 * two-argument setSeatInformation call.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView
import com.galrotro.api.model.checkout.PurchaseProduct

// ------ Seat Information
class SetSeatInformationAction(private val pair: Pair<PurchaseProduct.SeatOption, List<PurchaseProduct.SeatOption>>) : Function1<CheckoutSummaryUIView, Unit> {
    override fun invoke(view: CheckoutSummaryUIView) {
        // The first element is the single option, the second the list.
        view.setSeatInformation(pair.first, pair.second)
    }
}
