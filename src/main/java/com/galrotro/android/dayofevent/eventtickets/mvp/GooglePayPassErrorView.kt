/*
 * A view command that calls showGooglePayPassesError on an EventTicketsView.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object GooglePayPassErrorView : (EventTicketsView) -> Unit {
  override fun invoke(view: EventTicketsView) {
    view.showGooglePayPassesError()
  }
}
