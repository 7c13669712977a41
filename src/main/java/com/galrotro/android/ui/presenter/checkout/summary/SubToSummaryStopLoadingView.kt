/*
 * Final view action of a summary stream; it only resyncs the loading state and leaves the request
 * status unchanged.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView

internal object SubToSummaryStopLoadingView : (CheckoutSummaryUIView) -> Unit {

    override fun invoke(view: CheckoutSummaryUIView) {
        view.syncLoadingState()
    }
}
