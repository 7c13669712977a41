/*
 * View action for the presenter that hides the progress indicator.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object HideProgressView : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.hideProgress()
    }
}
