/*
 * Observes a RequestState stream for DiscoveryFragment. Completion and errors are only logged.
 * Each emitted state is logged, stored in fragment.requestState, and then followed by syncData, so
 * the sync reads the new state.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.api.model.request.RequestState
import io.reactivex.observers.DisposableObserver

class DiscoveryFragmentRequestStateObserver(
  private val fragment: DiscoveryFragment,
) : DisposableObserver<RequestState>() {
  public override fun onComplete(): Unit {
    fragment.logger.i(DiscoveryFragment.TAG, "onCompleted")
  }

  public override fun onError(e: Throwable): Unit {
    fragment.logger.e(DiscoveryFragment.TAG, "onError", e)
  }

  public override fun onNext(state: RequestState): Unit {
    fragment.logger.i(DiscoveryFragment.TAG, String.format("onNext(%s)", state))
    fragment.requestState = state
    fragment.syncData()
  }
}
