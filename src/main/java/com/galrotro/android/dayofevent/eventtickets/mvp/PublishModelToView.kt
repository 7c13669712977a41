/*
 * Forwards each view model to the view by sending a SetEventTicketsModel action through the
 * presenter.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

private class PublishModelToView(private val presenter: EventTicketsPresenterImpl) : Function1<EventTicketsViewModel, Unit> {
    override fun invoke(model: EventTicketsViewModel) {
        presenter.sendToView(
            SetEventTicketsModel(model)
        )
    }
}
