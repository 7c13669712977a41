/*
 * Stateless view action that shows the pay passes error on the view.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

private object ShowGooglePayPassesError : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.showGooglePayPassesError()
    }
}
