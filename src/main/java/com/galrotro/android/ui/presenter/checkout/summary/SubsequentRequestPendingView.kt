/*
 * View action for a repeated summary request: sets the presenter's summary request status to
 * PENDING, then resyncs the view's loading state so the view shows that status.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView
import com.galrotro.api.model.request.RequestState

internal class SubsequentRequestPendingView(
    private val owner: SubsequentSummaryRequestConsumer,
) : (CheckoutSummaryUIView) -> Unit {

    override fun invoke(view: CheckoutSummaryUIView) {
        owner.owner.summaryRequestStatus.accept(RequestState.PENDING)
        view.syncLoadingState()
    }
}
