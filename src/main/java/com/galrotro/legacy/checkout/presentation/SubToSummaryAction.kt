/*
 * An RxJava Action that, when run, sends SubToSummaryLoadingStateUpdate to the view.
 */
package com.galrotro.legacy.checkout.presentation

import io.reactivex.functions.Action

class SubToSummaryAction(private val impl: CheckoutSummaryPresenterImpl) : Action {
  override fun run() {
    impl.sendToView(SubToSummaryLoadingStateUpdate)
  }
}
