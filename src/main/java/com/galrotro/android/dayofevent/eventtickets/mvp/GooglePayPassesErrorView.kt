/*
 * A view command that calls showGooglePayPassesError on an EventTicketsView.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object GooglePayPassesErrorView : (EventTicketsView) -> Unit {
  override fun invoke(view: EventTicketsView) {
    view.showGooglePayPassesError()
  }
}
