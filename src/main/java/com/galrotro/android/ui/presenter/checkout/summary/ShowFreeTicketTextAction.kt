/*
 * Stateless view action that switches the checkout button to its free-ticket text.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView

object ShowFreeTicketTextAction : Function1<CheckoutSummaryUIView, Unit> {
    override fun invoke(view: CheckoutSummaryUIView) {
        view.setFreeTicketTextOnCheckoutButton()
    }
}
