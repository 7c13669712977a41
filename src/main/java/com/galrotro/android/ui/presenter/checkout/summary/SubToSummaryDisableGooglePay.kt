/*
 * View action sent when the summary stream is subscribed: blocks Google Pay touch input, then
 * resyncs the loading state.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView

internal object SubToSummaryDisableGooglePay : (CheckoutSummaryUIView) -> Unit {

    override fun invoke(view: CheckoutSummaryUIView) {
        view.disableGooglePayTouch()
        view.syncLoadingState()
    }
}
