/*
 * Wraps each broker-notes option in a BrokerNotesViewAction and sends it through the presenter.
 */
package com.galrotro.legacy.checkout.presentation

import arrow.core.Option

internal class BrokerNotesViewUpdate(private val impl: CheckoutSummaryPresenterImpl) :
  (Option<*>) -> Unit {
  override fun invoke(p1: Option<*>) {
    impl.sendToView(BrokerNotesViewAction(p1))
  }
}
