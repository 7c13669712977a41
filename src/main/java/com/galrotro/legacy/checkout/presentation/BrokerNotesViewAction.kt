/*
 * Sets the view's broker notes from the option, passing null when it is empty.
 */
package com.galrotro.legacy.checkout.presentation

import arrow.core.Option

internal class BrokerNotesViewAction(private val option: Option<*>) : (CheckoutSummaryUIView) -> Unit {
  override fun invoke(p1: CheckoutSummaryUIView) {
    p1.setBrokerNotes(option.orNull() as String?);
  }
}
