/*
 * View action for the presenter that shows the progress indicator.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object ShowProgressView : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.showProgress()
    }
}
