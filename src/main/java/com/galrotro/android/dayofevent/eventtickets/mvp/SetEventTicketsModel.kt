/*
 * View action that hands its captured view model to the view's setModel.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class SetEventTicketsModel(private val viewModel: EventTicketsViewModel) : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.setModel(viewModel)
    }
}
