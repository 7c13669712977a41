/*
 * View action for a failed summary: walks back through the error consumer and SubToSummary to the
 * presenter, sets its request status to ERROR, then resyncs the loading state.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView
import com.galrotro.api.model.request.RequestState

internal class SubToSummaryErrorView(
    private val owner: SubToSummaryErrorConsumer,
) : (CheckoutSummaryUIView) -> Unit {

    override fun invoke(view: CheckoutSummaryUIView) {
        owner.owner.owner.summaryRequestStatus.accept(RequestState.ERROR)
        view.syncLoadingState()
    }
}
