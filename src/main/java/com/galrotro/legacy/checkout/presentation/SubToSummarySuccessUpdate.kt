/*
 * Records COMPLETE in the presenter's summary request status, then asks the view to sync its
 * loading state.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.request.RequestState

internal class SubToSummarySuccessUpdate(private val impl: CheckoutSummaryPresenterImpl) :
  (CheckoutSummaryUIView) -> Unit {
  override fun invoke(p1: CheckoutSummaryUIView) {
    impl.summaryRequestStatus.accept(RequestState.COMPLETE)
    p1.syncLoadingState()
  }

}
