/*
 * Failure handler that shows the passes error on the view, then calls consumeCachedPass; the
 * throwable itself is never inspected.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

private class ShowGooglePayPassesFailure(
    val presenter: EventTicketsPresenterImpl
) : Function2<EventTicketsView, Throwable, Unit> {
    override fun invoke(view: EventTicketsView, error: Throwable) {
        view.showGooglePayPassesError()
        presenter.googlePayPassesRepository.consumeCachedPass()
    }
}
