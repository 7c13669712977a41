/*
 * Turns the error-state view's click callback into a retry request on the factory's listener.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsErrorStateView

internal class ErrorStateRetryListener(
  private val factory: EventTicketsEpoxyModelFactory
) : EventTicketsErrorStateView.Listener {
  override fun onClick() {
    factory.listener.onErrorRetryClick()
  }
}
