/*
 * View action run after a summary response arrives: sets the presenter's summary request status to
 * COMPLETE, then resyncs the view's loading state so it reflects that status.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView
import com.galrotro.api.model.request.RequestState

internal class SubToSummaryCompleteView(
    private val owner: SubToSummaryResponseConsumer,
) : (CheckoutSummaryUIView) -> Unit {

    override fun invoke(view: CheckoutSummaryUIView) {
        owner.owner.owner.summaryRequestStatus.accept(RequestState.COMPLETE)
        view.syncLoadingState()
    }
}
