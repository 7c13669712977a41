/*
 * View action that writes the state it was built with into the presenter's summary request status,
 * then resyncs the loading state; SummaryStatusConsumer supplies IN_FLIGHT.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView
import com.galrotro.api.model.request.RequestState

internal class SummaryInFlightView(
    private val owner: SummaryStatusConsumer,
    private val state: RequestState,
) : (CheckoutSummaryUIView) -> Unit {

    override fun invoke(summaryUIView: CheckoutSummaryUIView) {
        owner.owner.owner.summaryRequestStatus.accept(state)
        summaryUIView.syncLoadingState()
    }
}
